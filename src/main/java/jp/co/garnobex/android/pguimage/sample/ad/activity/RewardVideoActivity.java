/*
 * Alternates the reward-video source on each launch using the persisted "VIDEO" value. A stored 3
 * is switched to 1 and loads through loadRewardVideoPangolin; any other value stores 3 and loads
 * through loadRewardVideoTencent. The intent's "pos" extra (default 0) is passed on in both cases.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import jp.co.garnobex.android.pguimage.sample.ad.helper.RewardVideoHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;

public class RewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pos = getIntent().getIntExtra("pos",0);
        if (Tool.getShareValue("VIDEO")==3){// = 1 Pangolin
            Tool.setShareValue("VIDEO",1);
            RewardVideoHelper.create(getApplicationContext()).loadRewardVideoPangolin(this,pos);
        }else { // = 3 Tencent
            Tool.setShareValue("VIDEO",3);
            RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this,pos);
        }

    }

}
