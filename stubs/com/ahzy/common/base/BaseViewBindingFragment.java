// Part of the replacement for com.ahzy.common: a fragment whose view is the view binding VB, set
// up by initView(), initClick() and initData() in that order.
package com.ahzy.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {
    private VB viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = Screens.inflate(this, BaseViewBindingFragment.class, inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClick();
        initData();
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    protected abstract void initView();

    protected abstract void initClick();

    protected abstract void initData();

    public void toClass(Context context, Class<?> cls) {
        Screens.toClass(context, cls, null);
    }

    public void toClass(Context context, Class<?> cls, Bundle bundle) {
        Screens.toClass(context, cls, bundle);
    }
}
