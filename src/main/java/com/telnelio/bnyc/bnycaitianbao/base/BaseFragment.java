/*
 * Base fragment that inflates the layout from setLayout and, once the view exists, builds a
 * loading dialog and then runs initView and initData. rootView doubles as the flag for a live
 * view. initWhenUserIsVisble runs from onViewCreated when the hint is already true, or from
 * setUserVisibleHint(true) once the view exists, and it can run again on each later true hint.
 */
package com.telnelio.bnyc.bnycaitianbao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;

/**
 * Fragment 基类：与 BaseActivity 相同的约定。
 * 布局来自 setLayout()，视图创建后依次调用 initView(view) 与 initData()；
 * 对用户可见时（setUserVisibleHint(true) 且视图已创建）调用 initWhenUserIsVisble()。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private View rootView;
    private CustomProgressDialog loading;

    protected abstract int setLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initWhenUserIsVisble();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(setLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = new CustomProgressDialog(getActivity());
        initView(view);
        initData();
        // Covers a hint that was set to true before the view existed, when setUserVisibleHint
        // skipped the call.
        if (getUserVisibleHint()) {
            initWhenUserIsVisble();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            initWhenUserIsVisble();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * 与 BaseActivity.getLoading 相同：视图创建前返回一个不保存的新加载框。
     */
    public CustomProgressDialog getLoading() {
        if (loading != null) {
            return loading;
        } else {
            return new CustomProgressDialog(getActivity());
        }
    }

    /**
     * 在本 Fragment 的布局中查找控件，返回类型由调用处决定。
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Call only between onCreateView and onDestroyView, while rootView is set.
        return (T) rootView.findViewById(id);
    }

    protected <V extends View> V bindView(int id) {
        return findViewById(id);
    }
}
