/*
 * Binds the view_two_tab_select layout, whose root is a LinearLayout, to typed fields for two text
 * views used as tabs. The inflate methods inflate the layout and delegate to bind, which can also
 * take a root inflated elsewhere. bind checks the children in a fixed order and throws on the
 * first one missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ViewTwoTabSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final TextView firstTabTv;

  @NonNull
  public final TextView secondTabTv;

  private ViewTwoTabSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLinearLayout, @NonNull TextView firstTabTv,
      @NonNull TextView secondTabTv) {
    this.rootView = rootView;
    this.containerLinearLayout = containerLinearLayout;
    this.firstTabTv = firstTabTv;
    this.secondTabTv = secondTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, when given, only shapes layout parameters
    // until the optional addView below.
    View root = inflater.inflate(R.layout.view_two_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoTabSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLinearLayout is the root itself, cast and not searched for, so it is the same
      // object getRoot returns, and a root of any other type throws ClassCastException.
      LinearLayout containerLinearLayout = (LinearLayout) rootView;

      // If firstTabTv is missing, secondTabTv is never checked and the error names firstTabTv's
      // ID.
      id = R.id.firstTabTv;
      TextView firstTabTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTabTv == null) {
        break missingId;
      }

      id = R.id.secondTabTv;
      TextView secondTabTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTabTv == null) {
        break missingId;
      }

      return new ViewTwoTabSelectBinding((LinearLayout) rootView, containerLinearLayout,
          firstTabTv, secondTabTv);
    }
    // Reached only when one of the two lookups failed; the message carries the resource name of
    // the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
