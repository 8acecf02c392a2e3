/*
 * Holds the views of fragment_history_viewpage: a LoadingUtil named load and a RecyclerView
 * rvHistory inside a LinearLayout root. bind finds load first and rv_history second, so with both
 * missing the message names load. The holder only exposes load; callers drive its starAnima and
 * stopAnima.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;
import com.mellavel.screencast.util.LoadingUtil;

/**
 * Binds fragment_history_viewpage: load, rvHistory.
 */
public final class FragmentHistoryViewpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id load also appears in activity_search; the lookups stay apart because bind searches only
   * below the root it is given.
   */
  @NonNull
  public final LoadingUtil load;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentHistoryViewpageBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingUtil load,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.load = load;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_viewpage, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps one code path for both modes: the tree is built the same
      // way, and only the addView step differs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryViewpageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.load;
      LoadingUtil load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Every view handed to the constructor has passed its null check, which the NonNull
      // annotations rely on.
      return new FragmentHistoryViewpageBinding((LinearLayout) rootView, load, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
