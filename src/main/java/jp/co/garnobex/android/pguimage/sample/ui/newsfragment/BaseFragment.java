/*
 * Template for content fragments. onCreateView inflates the layout a subclass names in
 * getContentId. onViewCreated binds ButterKnife to that view, then runs four overridable hooks in
 * a fixed order. The binding is released in onDestroyView, so bound fields are usable only between
 * those two callbacks.
 */
package jp.co.garnobex.android.pguimage.sample.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 加载布局并绑定 ButterKnife
 */
public abstract class BaseFragment extends Fragment {

    private View root = null;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        root = inflater.inflate(getContentId(), container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so every hook can use bound fields; the hooks then run as data,
        // widgets, clicks, logic.
        unbinder = ButterKnife.bind(this, root);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 如果有参数用arguments 传递，否则 savedInstanceState  数据传递
     *
     * @param savedInstanceState
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Subclasses must return a layout resource id; it is inflated on every onCreateView.
     */
    public abstract int getContentId();

    /**
     * 初始化控件
     */
    protected void initWidget() {
    }

    /**
     * 事件监听
     */
    protected void initClick() {
    }

    protected void processLogic() {
    }

}
