/*
 * Hosts four child fragments in a ViewPager and keeps four tab labels in step with the visible
 * page. Tapping a tab container only calls setCurrentItem with a fixed index, and the page-change
 * listener does all the restyling, so taps and swipes share one path. The tab indices (0
 * recommend, 1 CCTV, 2 satellite, 3 movies) must match the order in which initAdapter fills
 * fragmentList. Pages and the pager adapter are created only in lazyLoad.
 */
package com.mellavel.screencast.Jfragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mellavel.screencast.R;
import com.mellavel.screencast.adapter.ChannelAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends LazyFragment  {

    private TextView tvRecommend;
    private TextView tvCCTV;
    private TextView tvSatellite;
    private TextView tvMovie;
    /**
     * Holds the pages in tab order. initAdapter clears and refills it on each call, so a repeated
     * load does not append duplicate pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ChannelAdapter channelAdapter;
    private ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        viewPager = fvbi(R.id.vp_content);
        tvRecommend = fvbi(R.id.tv_recommend);
        tvCCTV = fvbi(R.id.tv_cctv);
        tvSatellite = fvbi(R.id.tv_satellite);
        tvMovie = fvbi(R.id.tv_movies);
        // The first tab is styled as selected up front, because the labels are restyled only when
        // the listener below reports a page change.
        tvRecommend.setTextColor(Color.parseColor("#ffffff"));
        tvRecommend.setBackgroundResource(R.drawable.text_select_bg);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        // Each tab container only moves the pager. Styling is left to onPageSelected, so changing
        // a colour or background there covers both taps and swipes.
        fvbi(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        fvbi(R.id.ll_cctv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        fvbi(R.id.ll_satellite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        fvbi(R.id.ll_movies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case gives the chosen label white text and the select background, and gives
                // the other three dark grey text and the normal background, so exactly one label
                // looks selected. A position outside 0 to 3 changes nothing.
                switch (position){
                    case 0:
                        tvRecommend.setTextColor(Color.parseColor("#ffffff"));
                        tvRecommend.setBackgroundResource(R.drawable.text_select_bg);
                        tvCCTV.setTextColor(Color.parseColor("#ff333333"));
                        tvCCTV.setBackgroundResource(R.drawable.text_normal_bg);
                        tvSatellite.setTextColor(Color.parseColor("#ff333333"));
                        tvSatellite.setBackgroundResource(R.drawable.text_normal_bg);
                        tvMovie.setTextColor(Color.parseColor("#ff333333"));
                        tvMovie.setBackgroundResource(R.drawable.text_normal_bg);
                        break;
                    case 1:
                        tvCCTV.setTextColor(Color.parseColor("#ffffff"));
                        tvCCTV.setBackgroundResource(R.drawable.text_select_bg);
                        tvSatellite.setTextColor(Color.parseColor("#ff333333"));
                        tvSatellite.setBackgroundResource(R.drawable.text_normal_bg);
                        tvMovie.setTextColor(Color.parseColor("#ff333333"));
                        tvMovie.setBackgroundResource(R.drawable.text_normal_bg);
                        tvRecommend.setTextColor(Color.parseColor("#ff333333"));
                        tvRecommend.setBackgroundResource(R.drawable.text_normal_bg);
                        break;
                    case 2:
                        tvSatellite.setTextColor(Color.parseColor("#ffffff"));
                        tvSatellite.setBackgroundResource(R.drawable.text_select_bg);
                        tvCCTV.setTextColor(Color.parseColor("#ff333333"));
                        tvCCTV.setBackgroundResource(R.drawable.text_normal_bg);
                        tvMovie.setTextColor(Color.parseColor("#ff333333"));
                        tvMovie.setBackgroundResource(R.drawable.text_normal_bg);
                        tvRecommend.setTextColor(Color.parseColor("#ff333333"));
                        tvRecommend.setBackgroundResource(R.drawable.text_normal_bg);
                        break;
                    case 3:
                        tvMovie.setTextColor(Color.parseColor("#ffffff"));
                        tvMovie.setBackgroundResource(R.drawable.text_select_bg);
                        tvSatellite.setTextColor(Color.parseColor("#ff333333"));
                        tvSatellite.setBackgroundResource(R.drawable.text_normal_bg);
                        tvCCTV.setTextColor(Color.parseColor("#ff333333"));
                        tvCCTV.setBackgroundResource(R.drawable.text_normal_bg);
                        tvRecommend.setTextColor(Color.parseColor("#ff333333"));
                        tvRecommend.setBackgroundResource(R.drawable.text_normal_bg);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates fresh fragment instances on each call and passes them to ChannelAdapter with the
     * child fragment manager, because the pages live inside this fragment. setAdapter replaces any
     * earlier adapter.
     */
    protected void initAdapter() {
        fragmentList.clear();
        fragmentList.add(new RecommondFragment());
        fragmentList.add(new CCTVFragment());
        fragmentList.add(new SatelliteFragment());
        fragmentList.add(new MovieFragment());
        channelAdapter = new ChannelAdapter(this.getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(channelAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * lazyLoad is the only caller of initAdapter here, so the pager has no pages until it runs.
     */
    @Override
    protected void lazyLoad() {
        initAdapter();
    }

}
