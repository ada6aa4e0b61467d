/*
 * Feedback screen. initWidget wires the toolbar back button and a commit button, and initClick
 * attaches a live character counter to the suggestion field. The order set by BaseActivity
 * matters, because initClick reads mEtInputSuggestion, which initWidget assigns first. Commit does
 * no more than show a toast and clear both input fields.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.garnobex.android.pguimage.sample.R;

public class IssueHelpActivity extends BaseActivity {
    private ImageView mOnBack;//返回
    private TextView mTitle;//title
    private EditText mEtInputSuggestion;//反馈
    private TextView mTvCount;//计数 最大输入150个字符
    private EditText mEtInputContact;//联系方式
    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack = findViewById(R.id.toolBar_onBack);
        mOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this activity and returns to whichever screen started it.
                finish();
            }
        });
        mTitle = findViewById(R.id.toolBar_title);
        mEtInputSuggestion = findViewById(R.id.et_input_suggestion);
        mTvCount = findViewById(R.id.tv_count);
        mEtInputContact = findViewById(R.id.et_input_contact);
        Button btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交问题反馈
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())){
                   // Empty suggestion text blocks the submit; the contact field may stay empty.
                   Toast.makeText(IssueHelpActivity.this,"请输入您的意见或建议",Toast.LENGTH_SHORT).show();
                   return;
                }else {
                    Toast.makeText(IssueHelpActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    // Clearing the suggestion also fires the TextWatcher, which resets the counter
                    // to 0/150.
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
            }
        });
        mOnBack.setImageResource(R.drawable.ico_back);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.BLACK);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                // Length counts UTF-16 chars. At 151 and beyond, the counter stays at its last
                // in-range value and a toast is shown on each change instead.
                if (len <= 150){
                    mTvCount.setText(len+"/150");
                }else {
                    Toast.makeText(IssueHelpActivity.this,"150字以内",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }
}
