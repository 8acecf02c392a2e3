/*
 * Binds the fragment_my layout: a LinearLayout root and four LinearLayout children. inflate builds
 * the tree and passes it to bind, and bind may also be called directly on an existing tree. bind
 * checks the children one at a time and stops at the first missing one with a NullPointerException
 * naming it, so a returned binding never holds a null field.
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

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMyConstractUs;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUser;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMyConstractUs, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUser) {
    this.rootView = rootView;
    this.llFeedback = llFeedback;
    this.llMyConstractUs = llMyConstractUs;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUser = llUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // Because id is set just before each search, a break leaves it equal to the first view in this
    // order that could not be found.
    missingId: {
      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_my_constract_us;
      LinearLayout llMyConstractUs = ViewBindings.findChildViewById(rootView, id);
      if (llMyConstractUs == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, llFeedback, llMyConstractUs,
          llPrivacyPolicy, llUser);
    }
    // The numeric id is resolved to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
