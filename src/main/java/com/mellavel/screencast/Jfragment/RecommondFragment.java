/*
 * Builds four four-column grids: the user's sites, CCTV, satellite and movie entries. Every tap on
 * any of them opens LoadWebActivity with a name and a path in the bundle. Each grid keeps its own
 * list field, which the click lambda indexes by position. The more link leads to AddSiteActivity,
 * whose edits show up when initSiteAdapter runs again on return.
 */
package com.mellavel.screencast.Jfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.screencast.Jactivity.AddSiteActivity;
import com.mellavel.screencast.Jactivity.LoadWebActivity;
import com.mellavel.screencast.R;
import com.mellavel.screencast.adapter.CCTVAdapter;
import com.mellavel.screencast.adapter.MovieAdapter;
import com.mellavel.screencast.adapter.MySiteAdapter;
import com.mellavel.screencast.adapter.SatelliteAdapter;
import com.mellavel.screencast.model.CommonMDBean;
import com.mellavel.screencast.model.Movie;
import com.mellavel.screencast.model.MySite;
import com.mellavel.screencast.model.Satellite;
import com.mellavel.screencast.util.CommonMDDateUtil;
import com.mellavel.screencast.util.MovieDataUtil;
import com.mellavel.screencast.util.SatelliteDateUtil;

import java.util.List;

/**
 * Home tab. The site row is rebuilt on every resume, so changes made in AddSiteActivity appear on
 * return. The CCTV, satellite and movie grids load once per view through lazyLoad.
 */
public class RecommondFragment extends LazyFragment {

    private TextView tvMore, tvEmpty;
    private RecyclerView rvMySite, rvCCTV, rvSatellite, rvMovie;

    private MySiteAdapter mySiteAdapter;
    private List<MySite> mySiteList;//我的站点

    private CCTVAdapter cctvAdapter;
    private List<CommonMDBean> commonMDBeanList;//央视列表

    private SatelliteAdapter satelliteAdapter;
    private List<Satellite> sateList;//卫星集合

    private MovieAdapter movieAdapter;
    private List<Movie> movieList;//电影集合

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommond;
    }

    @Override
    protected void initView() {
        tvMore = fvbi(R.id.tv_more);
        rvMySite = fvbi(R.id.rv_my_site);
        rvCCTV = fvbi(R.id.rv_cctv);
        rvSatellite = fvbi(R.id.rv_satellite);
        rvMovie = fvbi(R.id.rv_movie);
        tvEmpty = fvbi(R.id.tv_empty);
    }

    @Override
    protected void initClick() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(getActivity(),AddSiteActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on every resume. The adapter is reused, but a new layout manager is set and the list is
     * re-read each time. The click listener is set again and replaces the earlier one.
     */
    protected void initSiteAdapter(){
        rvMySite.setLayoutManager(new GridLayoutManager(getActivity(),4));
        if (mySiteAdapter == null){
            mySiteAdapter = new MySiteAdapter(0);
        }
        rvMySite.setAdapter(mySiteAdapter);

        mySiteList = CommonMDDateUtil.getInstance().getSiteList();

        // Both branches hand the new list to the adapter. For example, if all sites were deleted
        // in AddSiteActivity, the old tiles are replaced and the empty hint appears.
        if (mySiteList != null && mySiteList.size() > 0){
            tvEmpty.setVisibility(View.GONE);
            mySiteAdapter.setNewInstance(mySiteList);
            mySiteAdapter.notifyDataSetChanged();
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
            mySiteAdapter.setNewInstance(mySiteList);
        }
        /**
         * 站点点击事件
         */
        mySiteAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",mySiteList.get(position).getSiteName());
            bundle.putString("path",mySiteList.get(position).getSiteLocation());
            toClass(getActivity(),LoadWebActivity.class,bundle);
        });
    }

    /**
     * Unlike the site row, this grid is built only from lazyLoad, so it is not refreshed on
     * resume.
     */
    protected void initCCTVAdapter(){
        rvCCTV.setLayoutManager(new GridLayoutManager(getActivity(),4));
        if (cctvAdapter == null){
            cctvAdapter = new CCTVAdapter();
        }
        rvCCTV.setAdapter(cctvAdapter);

        commonMDBeanList = CommonMDDateUtil.getInstance().getCCTVList();
        if (commonMDBeanList != null && commonMDBeanList.size() > 0){
            cctvAdapter.setNewInstance(commonMDBeanList);
        }

        cctvAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",commonMDBeanList.get(position).getTvName());
            bundle.putString("path",commonMDBeanList.get(position).getTvPath());
            toClass(getActivity(),LoadWebActivity.class,bundle);
        });
    }

    /**
     * The satellite list is passed to the adapter as returned, without the size check used for
     * CCTV.
     */
    protected void initSateAdapter(){
        rvSatellite.setLayoutManager(new GridLayoutManager(getActivity(),4));
        if (satelliteAdapter == null){
            satelliteAdapter = new SatelliteAdapter();
        }
        rvSatellite.setAdapter(satelliteAdapter);

        sateList = SatelliteDateUtil.getInstance().getSateList();
        satelliteAdapter.setNewInstance(sateList);

        satelliteAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",sateList.get(position).getSateName());
            bundle.putString("path",sateList.get(position).getSatePath());
            toClass(getActivity(),LoadWebActivity.class,bundle);
        });
    }

    protected void initMovieAdapter(){
        rvMovie.setLayoutManager(new GridLayoutManager(getActivity(),4));
        if (movieAdapter == null){
            movieAdapter = new MovieAdapter();
        }
        rvMovie.setAdapter(movieAdapter);

        // movieList is both the adapter's data and the source the click lambda reads by position.
        movieList = MovieDataUtil.getInstance().getMovieList();
        movieAdapter.setNewInstance(movieList);

        movieAdapter.setOnItemClickListener((adapter, view, position) -> {//电影点击事件
            Bundle bundle = new Bundle();
            bundle.putString("name",movieList.get(position).getMovieName());
            bundle.putString("path",movieList.get(position).getMoviePath());
            toClass(getActivity(),LoadWebActivity.class,bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // super.onResume runs LazyFragment's visibility check first, and that check can trigger
        // lazyLoad. The site row is then rebuilt on every resume regardless of that check.
        initSiteAdapter();
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // These three grids are built only the first time each view becomes visible. The site
        // row is handled in onResume instead.
        initCCTVAdapter();
        initSateAdapter();
        initMovieAdapter();
    }
}
