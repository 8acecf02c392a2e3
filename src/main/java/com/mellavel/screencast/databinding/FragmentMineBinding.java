/*
 * Gives typed access to the views of the fragment_mine layout: a LinearLayout root and four
 * LinearLayout children. An instance comes from inflate, which builds the view tree and then calls
 * bind, or from bind on a tree that already exists. bind looks up each child by id and throws if
 * any is absent, so every public field of a returned instance is non-null.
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

import com.mellavel.screencast.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConnectUs;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserUrl;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConnectUs,
      @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llUserUrl) {
    this.rootView = rootView;
    this.llConnectUs = llConnectUs;
    this.llFeedBack = llFeedBack;
    this.llPrivacy = llPrivacy;
    this.llUserUrl = llUserUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; attaching is done separately below. If attachToParent is true, parent must be
    // non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // The lookups run in field order and each one sets id before searching, so after a break id
    // holds the first child that was not found.
    missingId: {
      id = R.id.ll_connect_us;
      LinearLayout llConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (llConnectUs == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_url;
      LinearLayout llUserUrl = ViewBindings.findChildViewById(rootView, id);
      if (llUserUrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, llConnectUs, llFeedBack, llPrivacy,
          llUserUrl);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
