// Part of the replacement for com.ahzy.common: a fragment whose view is the layout from
// setLayout(), set up by initView(), initClick() and initData() in that order.
package com.ahzy.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClick();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initClick();

    protected abstract void initData();

    public <T extends View> T fvbi(int id) {
        return rootView.findViewById(id);
    }

    public void toClass(Context context, Class<?> cls) {
        Screens.toClass(context, cls, null);
    }

    public void toClass(Context context, Class<?> cls, Bundle bundle) {
        Screens.toClass(context, cls, bundle);
    }
}
