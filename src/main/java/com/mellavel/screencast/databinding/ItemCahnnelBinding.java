/*
 * Binds the item_cahnnel layout, a LinearLayout root with one ImageView. inflate creates the tree
 * and calls bind, which finds the ImageView by id or throws, so a returned binding always has both
 * references.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

public final class ItemCahnnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChannelIcon;

  private ItemCahnnelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChannelIcon) {
    this.rootView = rootView;
    this.imgChannelIcon = imgChannelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCahnnelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCahnnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the item's own root, and attaching is done
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_cahnnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCahnnelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // This is the only lookup, so any break reports img_channel_icon.
      id = R.id.img_channel_icon;
      ImageView imgChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException.
      return new ItemCahnnelBinding((LinearLayout) rootView, imgChannelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
