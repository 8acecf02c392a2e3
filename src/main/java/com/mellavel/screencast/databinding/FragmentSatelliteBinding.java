/*
 * Binds the fragment_satellite layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree and calls bind, and bind looks the RecyclerView up by id. It throws if the
 * RecyclerView is absent, so a returned binding always holds both references.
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

public final class FragmentSatelliteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSatellite;

  private FragmentSatelliteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSatellite) {
    this.rootView = rootView;
    this.rvSatellite = rvSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on attachToRoot being false;
    // attaching happens on the next line. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_satellite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSatelliteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // This is the only lookup, so a break always reports this id.
      id = R.id.rv_satellite;
      RecyclerView rvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (rvSatellite == null) {
        break missingId;
      }

      // ClassCastException follows if the layout root is not a LinearLayout.
      return new FragmentSatelliteBinding((LinearLayout) rootView, rvSatellite);
    }
    // The id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
