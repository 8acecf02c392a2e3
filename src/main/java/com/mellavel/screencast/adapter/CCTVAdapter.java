/*
 * Binds each CommonMDBean to an item_my_site row, writing getTvName into the site-name text view
 * and leaving the row's other views untouched.
 */
package com.mellavel.screencast.adapter;

import com.mellavel.screencast.R;
import com.mellavel.screencast.model.CommonMDBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CCTVAdapter extends BaseQuickAdapter<CommonMDBean,BaseViewHolder> {

    public CCTVAdapter() {
        super(R.layout.item_my_site);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMDBean item) {
        helper.setText(R.id.tv_my_site_name,item.getTvName());
    }
}
