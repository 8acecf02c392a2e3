/*
 * Ties the activity_feedback layout to typed fields for its submit button, two text inputs and
 * back image. inflate builds the view tree and passes it to bind, which looks up each required
 * child by id. bind either returns a holder with all of them or throws. The fields are final and
 * set only in the private constructor, so every instance comes from bind.
 */
package com.mellavel.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.screencast.R;

/**
 * Binds activity_feedback: btnSubmit, edtMessage, edtPhone, imgBack.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgBack;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText edtMessage,
      @NonNull EditText edtPhone,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtMessage = edtMessage;
    this.edtPhone = edtPhone;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and attached afterwards by addView; with attachToParent
    // true, a null parent throws there.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // On a miss, break leaves the block with id still holding the missing view's id, and the code
    // after the block runs only then. Example: if edt_phone is absent, id is R.id.edt_phone at the
    // break and the message names that resource.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, edtMessage, edtPhone, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
