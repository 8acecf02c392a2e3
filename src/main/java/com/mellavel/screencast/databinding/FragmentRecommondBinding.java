/*
 * Binds the fragment_recommond layout: a LinearLayout root, four RecyclerViews and two TextViews.
 * inflate builds the tree and calls bind; bind can also be used on a tree that already exists.
 * bind finds the six children in a fixed order and throws a NullPointerException for the first one
 * that is absent, so every field of a returned binding is set. Each lookup is typed by the
 * declared local, so a child with the right id but an incompatible class fails with
 * ClassCastException instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

public final class FragmentRecommondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCctv;

  @NonNull
  public final RecyclerView rvMovie;

  @NonNull
  public final RecyclerView rvMySite;

  @NonNull
  public final RecyclerView rvSatellite;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  private FragmentRecommondBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCctv,
      @NonNull RecyclerView rvMovie, @NonNull RecyclerView rvMySite,
      @NonNull RecyclerView rvSatellite, @NonNull TextView tvEmpty, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvCctv = rvCctv;
    this.rvMovie = rvMovie;
    this.rvMySite = rvMySite;
    this.rvSatellite = rvSatellite;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for placing the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root; parent is passed only so
    // it can provide layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recommond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommondBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // id is set before each of the six searches, so after a break it holds the first missing
    // child, in the order rv_cctv, rv_movie, rv_my_site, rv_satellite, tv_empty, tv_more.
    missingId: {
      id = R.id.rv_cctv;
      RecyclerView rvCctv = ViewBindings.findChildViewById(rootView, id);
      if (rvCctv == null) {
        break missingId;
      }

      id = R.id.rv_movie;
      RecyclerView rvMovie = ViewBindings.findChildViewById(rootView, id);
      if (rvMovie == null) {
        break missingId;
      }

      id = R.id.rv_my_site;
      RecyclerView rvMySite = ViewBindings.findChildViewById(rootView, id);
      if (rvMySite == null) {
        break missingId;
      }

      id = R.id.rv_satellite;
      RecyclerView rvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (rvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // All six children were found at this point; the cast still requires the layout root to be a
      // LinearLayout.
      return new FragmentRecommondBinding((LinearLayout) rootView, rvCctv, rvMovie, rvMySite,
          rvSatellite, tvEmpty, tvMore);
    }
    // The resource name of the id left over from the failed lookup becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
