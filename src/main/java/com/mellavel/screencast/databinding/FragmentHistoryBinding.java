/*
 * Wraps fragment_history, a LinearLayout holding a HeaderLayout, a TabLayout and a ViewPager2.
 * inflate builds the tree, and bind checks that head_title, tab_layout and viewpage are all
 * present before returning. A missing one ends bind with a NullPointerException whose message
 * carries that view's resource name.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mellavel.screencast.R;
import com.ahzy.common.view.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_history: headTitle, tabLayout, viewpage.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayout headTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Being a ViewPager2, it needs a RecyclerView-based adapter, so a FragmentPagerAdapter such as
   * ChannelAdapter cannot feed it.
   */
  @NonNull
  public final ViewPager2 viewpage;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayout headTitle,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // parent is only touched when attaching, so the one-argument inflate never needs one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.head_title;
      HeaderLayout headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Each lookup runs only after the previous one succeeded, so tab_layout is checked only once
      // head_title exists.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, headTitle, tabLayout, viewpage);
    }
    // The name comes from the view's resources, so the message shows the id's name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
