/*
 * Wraps the fragment_projection layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and calls bind, which does no child lookups and only checks for null and casts.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellavel.screencast.R;

public final class FragmentProjectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentProjectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_projection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectionBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null root, so this explicit check keeps getRoot from
    // ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentProjectionBinding((LinearLayout) rootView);
  }
}
