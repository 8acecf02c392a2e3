/*
 * Maps activity_resources_photo_acticitv onto a holder with one required Button, button6, and the
 * layout's LinearLayout root. inflate(inflater) delegates to the three-argument inflate, which
 * inflates and then calls bind. bind can also wrap a tree built elsewhere, provided it contains
 * button6.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

/**
 * Binds activity_resources_photo_acticitv: button6.
 */
public final class ActivityResourcesPhotoActicitvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button6;

  private ActivityResourcesPhotoActicitvBinding(@NonNull LinearLayout rootView,
      @NonNull Button button6) {
    this.rootView = rootView;
    this.button6 = button6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesPhotoActicitvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesPhotoActicitvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resources_photo_acticitv, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the new tree stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesPhotoActicitvBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.button6;
      // The typed assignment means a view with this id that is not a Button fails with
      // ClassCastException before the null check.
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      return new ActivityResourcesPhotoActicitvBinding((LinearLayout) rootView, button6);
    }
    // Only the break path gets here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
