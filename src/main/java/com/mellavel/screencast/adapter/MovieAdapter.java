/*
 * Lists Movie items in item_my_site rows, setting only the site-name text from getMovieName and
 * leaving the row's other views untouched.
 */
package com.mellavel.screencast.adapter;

import com.mellavel.screencast.R;
import com.mellavel.screencast.model.Movie;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MovieAdapter extends BaseQuickAdapter<Movie,BaseViewHolder> {

    public MovieAdapter() {
        super(R.layout.item_my_site);
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie item) {
        helper.setText(R.id.tv_my_site_name,item.getMovieName());
    }
}
