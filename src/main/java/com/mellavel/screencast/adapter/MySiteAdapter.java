/*
 * Renders MySite rows in one of two modes chosen at construction. Type 1 shows name, link and
 * divider, plus a checkbox bound to the item's select flag when its show flag is set. Any other
 * type shows only the name. Because rows are recycled, each branch sets visibility and
 * clickability explicitly so a row does not keep the other mode's state.
 */
package com.mellavel.screencast.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellavel.screencast.R;
import com.mellavel.screencast.model.MySite;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MySiteAdapter extends BaseQuickAdapter<MySite,BaseViewHolder> {

    /**
     * Only the value 1 selects the detailed mode; every other value gives the name-only mode.
     */
    private int type;
    public MySiteAdapter(int type) {
        super(R.layout.item_my_site);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySite item) {

        LinearLayout linear = helper.getView(R.id.ll_add_to_web);
        TextView tvName = helper.getView(R.id.tv_my_site_name);
        TextView tvLink = helper.getView(R.id.tv_my_site_link);
        View view = helper.findView(R.id.view_linear);
        CheckBox cbSelectNormal = helper.getView(R.id.cb_select_normal);

        tvName.setVisibility(View.VISIBLE);
        if (type == 1) {
            // When show is set, the row container becomes non-clickable, the text switches to a
            // lighter colour and the checkbox is shown. Otherwise the row is clickable and the
            // checkbox hidden.
            if (item.isShow()) {
                linear.setClickable(false);
                cbSelectNormal.setVisibility(View.VISIBLE);
                tvName.setTextColor(0xffe6e9f3);
                tvLink.setTextColor(0xffe6e9f3);
            } else {
                linear.setClickable(true);
                cbSelectNormal.setVisibility(View.GONE);
                tvName.setTextColor(0xff444444);
                tvLink.setTextColor(0xff041d69);
            }
            // The checked state is reset from the model on every bind, so a recycled checkbox
            // never shows another item's selection.
            if (item.isSelect()) {
                cbSelectNormal.setChecked(true);
            } else {
                cbSelectNormal.setChecked(false);
            }
            tvLink.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvName.setText(item.getSiteName());
            tvName.setGravity(Gravity.LEFT);
            tvLink.setText(item.getSiteLocation());
        } else {
            linear.setClickable(true);
            cbSelectNormal.setVisibility(View.GONE);
            tvLink.setVisibility(View.GONE);
            tvName.setText(item.getSiteName());
            tvName.setGravity(Gravity.LEFT);
            view.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the old one, so the checkbox writes back
        // to the item currently bound. It is a click listener, so the setChecked calls above do
        // not trigger it.
        cbSelectNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(cbSelectNormal.isChecked());
            }
        });
    }
}
