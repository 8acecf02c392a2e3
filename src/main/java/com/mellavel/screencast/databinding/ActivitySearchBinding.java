/*
 * Binds activity_search into four required children under a LinearLayout root: a LoadingUtil, a
 * SwipeRefreshLayout, a RecyclerView and a TextView. bind looks them up in the fixed order load,
 * refresh, rv_search, tv and stops at the first one missing. The thrown message therefore names
 * only that first gap, even when later ones are absent too.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;
import com.mellavel.screencast.util.LoadingUtil;

/**
 * Binds activity_search: load, refresh, rvSearch, tv.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type from this app, found and typed like the platform views around it.
   */
  @NonNull
  public final LoadingUtil load;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tv;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingUtil load,
      @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvSearch,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.load = load;
    this.refresh = refresh;
    this.rvSearch = rvSearch;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the usual call for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.load;
      // The assignment casts to LoadingUtil, so a child with id load of another view class throws
      // ClassCastException rather than reaching the null check.
      LoadingUtil load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: load, refresh, rvSearch, tv.
      return new ActivitySearchBinding((LinearLayout) rootView, load, refresh, rvSearch, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
