/*
 * Binds the item_my_site layout: a LinearLayout root, a CheckBox, two TextViews and a plain View.
 * inflate creates the tree and calls bind. bind looks up four children by id and throws at the
 * first one that is absent. It does not look up llAddToWeb; that field is the root itself, so
 * llAddToWeb and getRoot return the same object.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

public final class ItemMySiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectNormal;

  /**
   * Refers to the same LinearLayout as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout llAddToWeb;

  @NonNull
  public final TextView tvMySiteLink;

  @NonNull
  public final TextView tvMySiteName;

  @NonNull
  public final View viewLinear;

  private ItemMySiteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectNormal,
      @NonNull LinearLayout llAddToWeb, @NonNull TextView tvMySiteLink,
      @NonNull TextView tvMySiteName, @NonNull View viewLinear) {
    this.rootView = rootView;
    this.cbSelectNormal = cbSelectNormal;
    this.llAddToWeb = llAddToWeb;
    this.tvMySiteLink = tvMySiteLink;
    this.tvMySiteName = tvMySiteName;
    this.viewLinear = viewLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's own root, which bind then reuses as
    // llAddToWeb.
    View root = inflater.inflate(R.layout.item_my_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySiteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.cb_select_normal;
      CheckBox cbSelectNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectNormal == null) {
        break missingId;
      }

      // There is no lookup and id is not changed here, so a missing-view error can only name
      // cb_select_normal, tv_my_site_link, tv_my_site_name or view_linear.
      LinearLayout llAddToWeb = (LinearLayout) rootView;

      id = R.id.tv_my_site_link;
      TextView tvMySiteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMySiteLink == null) {
        break missingId;
      }

      id = R.id.tv_my_site_name;
      TextView tvMySiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvMySiteName == null) {
        break missingId;
      }

      // viewLinear is typed as plain View, so any view class with this id is accepted.
      id = R.id.view_linear;
      View viewLinear = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts throw ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMySiteBinding((LinearLayout) rootView, cbSelectNormal, llAddToWeb, tvMySiteLink,
          tvMySiteName, viewLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
