/*
 * Binds each CommonMDBean into an item_name_link row by writing getTvName into the link-name
 * TextView. Taps are handled by whoever sets the item click listener, as SatelliteFragment does.
 */
package com.mellavel.screencast.adapter;

import android.widget.TextView;

import com.mellavel.screencast.R;
import com.mellavel.screencast.model.CommonMDBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommonAdapter extends BaseQuickAdapter<CommonMDBean,BaseViewHolder> {

    public CommonAdapter() {
        super(R.layout.item_name_link);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMDBean item) {
        TextView tvGroupName = helper.getView(R.id.tv_link_name);
        String name = item.getTvName();
        tvGroupName.setText(name);
    }
}
