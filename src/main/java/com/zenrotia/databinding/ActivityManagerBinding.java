/*
 * Binds the activity_manager layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout, a RelativeLayout, a Toolbar and three TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds the seven children in a fixed order and stops at
 * the first one not found, throwing with that id's resource name. The private constructor is
 * reached only from bind, after every lookup has succeeded.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlSkype;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTextEmail;

  @NonNull
  public final TextView tvTextSkype;

  private ActivityManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llContainer, @NonNull TextView name, @NonNull RelativeLayout rlSkype,
      @NonNull Toolbar toolbar, @NonNull TextView tvTextEmail, @NonNull TextView tvTextSkype) {
    this.rootView = rootView;
    this.image = image;
    this.llContainer = llContainer;
    this.name = name;
    this.rlSkype = rlSkype;
    this.toolbar = toolbar;
    this.tvTextEmail = tvTextEmail;
    this.tvTextSkype = tvTextSkype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns the layout's root rather than the parent.
    // The parent only gives layout params to the root, and attaching is decided by attachToParent.
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go image, llContainer, name, rlSkype, toolbar, tvTextEmail, tvTextSkype. With image
    // and llContainer present but name absent, id equals R.id.name at the break, and that name is
    // reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlSkype;
      RelativeLayout rlSkype = ViewBindings.findChildViewById(rootView, id);
      if (rlSkype == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, so the toolbar need not
      // be a direct child of the root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTextEmail;
      TextView tvTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmail == null) {
        break missingId;
      }

      id = R.id.tvTextSkype;
      TextView tvTextSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSkype == null) {
        break missingId;
      }

      // Casting to LinearLayout needs the layout's root to be one; any other root type throws
      // ClassCastException here.
      return new ActivityManagerBinding((LinearLayout) rootView, image, llContainer, name, rlSkype,
          toolbar, tvTextEmail, tvTextSkype);
    }
    // Only the break path reaches here, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
