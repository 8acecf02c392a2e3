/*
 * Lists CCTV entries from CommonMDDateUtil and opens the tapped one in LoadWebActivity, passing
 * its name and path. initView only sets up the grid. The adapter, data and click listener are
 * attached when lazyLoad calls initAdapter.
 */
package com.mellavel.screencast.Jfragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.screencast.Jactivity.LoadWebActivity;
import com.mellavel.screencast.R;
import com.mellavel.screencast.adapter.CommonAdapter;
import com.mellavel.screencast.model.CommonMDBean;
import com.mellavel.screencast.util.CommonMDDateUtil;

import java.util.List;

/**
 * Four-column grid of CCTV entries. It is filled by lazyLoad the first time each view of the
 * fragment becomes visible.
 */
public class CCTVFragment extends LazyFragment {
    private RecyclerView recyclerView;
    private CommonAdapter commonAdapter;
    private List<CommonMDBean> list;

    @Override
    protected int setLayout() {
        return R.layout.fragment_cctv;
    }

    @Override
    protected void initView() {
        recyclerView = fvbi(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
    }

    @Override
    protected void initClick() {

    }

    /**
     * Reuses one adapter across reloads and reattaches it to the RecyclerView.
     */
    protected void initAdapter(){
        if (commonAdapter == null){
            commonAdapter = new CommonAdapter();
        }
        recyclerView.setAdapter(commonAdapter);

        list = CommonMDDateUtil.getInstance().getCCTVList();
        // A null or empty list leaves the adapter's current data unchanged.
        if (list != null && list.size() > 0){
            commonAdapter.setNewInstance(list);
        }

        // position indexes the list field, which is the same list given to the adapter, so a tap
        // maps to the entry shown.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",list.get(position).getTvName());
            bundle.putString("path",list.get(position).getTvPath());
            toClass(getActivity(),LoadWebActivity.class,bundle);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Runs once per view, the first time it becomes visible.
        initAdapter();
    }
}
