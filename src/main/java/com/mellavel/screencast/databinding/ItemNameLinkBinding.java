/*
 * Binds the item_name_link layout, a LinearLayout root with one TextView. inflate builds the tree
 * and calls bind, which finds the TextView by id or throws, so both fields of a returned binding
 * are set.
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

import com.mellavel.screencast.R;

public final class ItemNameLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLinkName;

  private ItemNameLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLinkName) {
    this.rootView = rootView;
    this.tvLinkName = tvLinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root; parent only supplies layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_name_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // This is the single lookup, so a break always reports tv_link_name.
      id = R.id.tv_link_name;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemNameLinkBinding((LinearLayout) rootView, tvLinkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
