/*
 * Binds the fragment_video layout: a LinearLayout root, four LinearLayout children, four TextViews
 * and a ViewPager. inflate builds the tree and calls bind; bind can also be applied to an existing
 * tree. bind looks up nine children by id in field order and stops with a NullPointerException at
 * the first one that is absent, so a returned binding has no null fields. The LinearLayout and
 * TextView fields pair up by suffix (cctv, movies, recommend, satellite), but nothing here links
 * them.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mellavel.screencast.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCctv;

  @NonNull
  public final LinearLayout llMovies;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSatellite;

  @NonNull
  public final TextView tvCctv;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final ViewPager vpContent;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCctv,
      @NonNull LinearLayout llMovies, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llSatellite, @NonNull TextView tvCctv, @NonNull TextView tvMovies,
      @NonNull TextView tvRecommend, @NonNull TextView tvSatellite, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llCctv = llCctv;
    this.llMovies = llMovies;
    this.llRecommend = llRecommend;
    this.llSatellite = llSatellite;
    this.tvCctv = tvCctv;
    this.tvMovies = tvMovies;
    this.tvRecommend = tvRecommend;
    this.tvSatellite = tvSatellite;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent is passed only so
    // it can supply layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // id is set before each of the nine searches, so a break leaves it at the first missing view;
    // for example, if ll_cctv and tv_movies were both absent, only ll_cctv would be reported.
    missingId: {
      id = R.id.ll_cctv;
      LinearLayout llCctv = ViewBindings.findChildViewById(rootView, id);
      if (llCctv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      LinearLayout llMovies = ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_satellite;
      LinearLayout llSatellite = ViewBindings.findChildViewById(rootView, id);
      if (llSatellite == null) {
        break missingId;
      }

      id = R.id.tv_cctv;
      TextView tvCctv = ViewBindings.findChildViewById(rootView, id);
      if (tvCctv == null) {
        break missingId;
      }

      id = R.id.tv_movies;
      TextView tvMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      // The ViewPager is looked up last, so it is only checked after all eight LinearLayout and
      // TextView lookups have succeeded.
      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other root type.
      return new FragmentVideoBinding((LinearLayout) rootView, llCctv, llMovies, llRecommend,
          llSatellite, tvCctv, tvMovies, tvRecommend, tvSatellite, vpContent);
    }
    // The failing id is converted to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
