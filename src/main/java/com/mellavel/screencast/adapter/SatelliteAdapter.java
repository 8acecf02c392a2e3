/*
 * Lists Satellite items in item_my_site rows, setting only the site-name text from getSateName and
 * leaving the row's other views untouched.
 */
package com.mellavel.screencast.adapter;

import com.mellavel.screencast.R;
import com.mellavel.screencast.model.Satellite;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SatelliteAdapter extends BaseQuickAdapter<Satellite,BaseViewHolder> {

    public SatelliteAdapter() {
        super(R.layout.item_my_site);
    }

    @Override
    protected void convert(BaseViewHolder helper, Satellite item) {
        helper.setText(R.id.tv_my_site_name,item.getSateName());
    }
}
