/*
 * Gives typed access to fragment_homepage under a LinearLayout root: three LinearLayouts bt_music,
 * bt_photo and bt_video, a Button named button2, a LinearLayout ll_history and a TextView
 * tv_device_name. bind checks the six ids in that order and returns only when every one resolves.
 * Otherwise it throws, naming the first id that did not resolve.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

/**
 * Binds fragment_homepage: btMusic, btPhoto, btVideo, button2, llHistory, tvDeviceName.
 */
public final class FragmentHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so a layout that put a Button behind bt_music would fail the typed
   * assignment in bind even though the id matched; bt_photo and bt_video are the same.
   */
  @NonNull
  public final LinearLayout btMusic;

  @NonNull
  public final LinearLayout btPhoto;

  @NonNull
  public final LinearLayout btVideo;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btMusic,
      @NonNull LinearLayout btPhoto,
      @NonNull LinearLayout btVideo,
      @NonNull Button button2,
      @NonNull LinearLayout llHistory,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btMusic = btMusic;
    this.btPhoto = btPhoto;
    this.btVideo = btVideo;
    this.button2 = button2;
    this.llHistory = llHistory;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate without a parent, leaving any attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.bt_music;
      LinearLayout btMusic = ViewBindings.findChildViewById(rootView, id);
      if (btMusic == null) {
        break missingId;
      }

      id = R.id.bt_photo;
      LinearLayout btPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.bt_video;
      LinearLayout btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.button2;
      // button2 is the one child typed Button; a view of another class with this id would throw
      // ClassCastException at this assignment.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Four of the six views share the type LinearLayout, so swapping two of them in this
      // argument list would still compile; the order must follow the constructor's parameters.
      return new FragmentHomepageBinding((LinearLayout) rootView, btMusic, btPhoto, btVideo, button2, llHistory, tvDeviceName);
    }
    // Only a break reaches this line, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
