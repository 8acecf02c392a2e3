/*
 * Shows a four-column grid of entries from the shared CommonMDDateUtil satellite list, and opens
 * LoadWebActivity with the tapped entry's name and path. initView sets only the layout manager.
 * The adapter is built and attached in lazyLoad, so initView must have run first for rvSatellite
 * to be non-null.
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

public class SatelliteFragment extends LazyFragment {

    private RecyclerView rvSatellite;
    private CommonAdapter commonAdapter;
    private List<CommonMDBean> sateList;


    @Override
    protected int setLayout() {
        return R.layout.fragment_satellite;
    }

    @Override
    protected void initView() {
        rvSatellite = fvbi(R.id.rv_satellite);
        rvSatellite.setLayoutManager(new GridLayoutManager(getActivity(),4));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    /**
     * One adapter is reused across calls. If the fetched list is null or empty, setNewData is
     * skipped and the grid keeps whatever data the adapter already held, which is nothing on the
     * first call.
     */
    protected void initAdapter() {
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter();
        }
        sateList = CommonMDDateUtil.getInstance().getSateList();
        if (sateList != null && sateList.size() > 0) {
            commonAdapter.setNewData(sateList);
        }
        rvSatellite.setAdapter(commonAdapter);
        // The listener reads sateList when the item is clicked, so position indexes the list
        // fetched by the latest initAdapter call.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", sateList.get(position).getTvName());
            bundle.putString("path", sateList.get(position).getTvPath());
            toClass(getActivity(), LoadWebActivity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void lazyLoad() {
        initAdapter();
    }


}
