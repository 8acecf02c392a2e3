/*
 * Lists movie entries from CommonMDDateUtil and opens the tapped one in LoadWebActivity with its
 * name and path. initView prepares the grid. Data and the click listener are only attached when
 * lazyLoad calls initAdapter.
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
 * Four-column grid of movie entries. It is filled by lazyLoad the first time each view of the
 * fragment becomes visible.
 */
public class MovieFragment extends LazyFragment {
    private RecyclerView rvMovie;
    private CommonAdapter commonAdapter;
    private List<CommonMDBean> movieList;
    @Override
    protected int setLayout() {
        return R.layout.fragment_movies;
    }

    @Override
    protected void initView() {
        rvMovie = fvbi(R.id.rv_movie);
        rvMovie.setLayoutManager(new GridLayoutManager(getActivity(),4));
    }

    @Override
    protected void initClick() {

    }

    /**
     * The adapter is built once and reattached to the RecyclerView on each call.
     */
    protected void initAdapter(){
        if (commonAdapter == null){
            commonAdapter = new CommonAdapter();
        }
        rvMovie.setAdapter(commonAdapter);

        movieList = CommonMDDateUtil.getInstance().getMovieList();
        // If the list is null or empty, the adapter keeps whatever data it already holds.
        if (movieList != null && movieList.size() > 0){
            commonAdapter.setNewInstance(movieList);
        }

        // position indexes movieList, the same list handed to the adapter, so the bundle describes
        // the tapped tile.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",movieList.get(position).getTvName());
            bundle.putString("path",movieList.get(position).getTvPath());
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
        initAdapter();//加载电影列表
    }
}
