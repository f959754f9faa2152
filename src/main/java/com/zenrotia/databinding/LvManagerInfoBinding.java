/*
 * Typed access to the lv_manager_info layout: an ImageButton, an ImageView and a TextView under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up the three children in a
 * fixed order and either returns one binding that holds them all or throws for the first one that
 * is missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvManagerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSms;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvTextPhone;

  private LvManagerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibSms,
      @NonNull ImageView ivPhone, @NonNull TextView tvTextPhone) {
    this.rootView = rootView;
    this.ibSms = ibSms;
    this.ivPhone = ivPhone;
    this.tvTextPhone = tvTextPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being attached;
    // attaching, when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.lv_manager_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvManagerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run ibSms, ivPhone, then tvTextPhone, and id is reassigned before each one, so a
    // break leaves it holding the failed id. If both ivPhone and tvTextPhone were absent, the
    // message names ivPhone, and tvTextPhone is never searched.
    missingId: {
      id = R.id.ibSms;
      ImageButton ibSms = ViewBindings.findChildViewById(rootView, id);
      if (ibSms == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvTextPhone;
      TextView tvTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPhone == null) {
        break missingId;
      }

      return new LvManagerInfoBinding((LinearLayout) rootView, ibSms, ivPhone, tvTextPhone);
    }
    // getResourceName gives the full package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
