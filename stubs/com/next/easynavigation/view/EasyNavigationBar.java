// Small working replacement for EasyNavigationBar (com.next.easynavigation, not served by any
// registry): a bottom tab bar that shows one fragment at a time above it.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** True keeps the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<View> tabs = new ArrayList<>();
    /** Fragments handed to the manager, including those whose transaction is still pending. */
    private final List<Fragment> added = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int[] selectIcons = new int[0];
    private int[] normalIcons = new int[0];
    private String[] titles = new String[0];
    private int selectTextColor = 0xFF000000;
    private int normalTextColor = 0xFF888888;
    private float iconSize = 24;
    private OnTabClickListener tabClickListener;
    private OnTabLoadListener tabLoadListener;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        tabBar = new LinearLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        fragments = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIcons = icons;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIcons = icons;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        titles = titleItems;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float size) {
        iconSize = size;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        tabLoadListener = listener;
        return this;
    }

    // Settings for swiping, message points and the bar's line: kept without effect in this bar.
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar msgPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int top) {
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int size) {
        return this;
    }

    public EasyNavigationBar msgPointSize(float size) {
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smooth) {
        return this;
    }

    public EasyNavigationBar setMsgPointColor(int color) {
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        return this;
    }

    /** Makes one tab per fragment and shows the first. */
    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        tabs.clear();
        int px = (int) (iconSize * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragments.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            tab.addView(new ImageView(getContext()), new LayoutParams(px, px));
            TextView title = new TextView(getContext());
            title.setText(i < titles.length ? titles[i] : null);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        current = -1;
        selectTab(0, false);
        if (tabLoadListener != null) {
            tabLoadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == current) {
            if (tabClickListener != null) {
                tabClickListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (tabClickListener == null || !tabClickListener.onTabSelectEvent(view, position)) {
            selectTab(position, true);
        }
    }

    /** Shows that tab's fragment and hides the others. */
    public void selectTab(int position, boolean smooth) {
        if (position == current || position < 0 || position >= fragments.size()) {
            return;
        }
        // This stub adds, shows and hides the fragments in one container through the given
        // FragmentManager, where the library pages them in a ViewPager.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!added.contains(fragment)) {
                    transaction.add(content.getId(), fragment);
                    added.add(fragment);
                }
                transaction.show(fragment);
            } else if (added.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            int[] icons = i == position ? selectIcons : normalIcons;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? selectTextColor : normalTextColor);
            tab.setSelected(i == position);
        }
    }
}
