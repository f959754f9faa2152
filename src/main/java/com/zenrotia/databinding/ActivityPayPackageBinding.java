/*
 * Binds the activity_pay_package layout, whose root is a FrameLayout holding another FrameLayout,
 * an ImageView, a ProgressBar and a title TextView. Both inflate overloads go through bind, which
 * looks up the four children in order and either builds the binding or throws naming the first one
 * missing. Unlike the bindings with a LinearLayout root, getRoot and the cast in bind use
 * FrameLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityPayPackageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imBackArrow;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityPayPackageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imBackArrow,
      @NonNull ProgressBar progressBarCircular, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imBackArrow = imBackArrow;
    this.progressBarCircular = progressBarCircular;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching. The parent only contributes layout params, and the root
    // returned here is what bind receives.
    View root = inflater.inflate(R.layout.activity_pay_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order is fragment_container, im_back_arrow, progressBarCircular, toolbar_title.
      // If im_back_arrow is absent, id is left at R.id.im_back_arrow when the break fires.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.im_back_arrow;
      ImageView imBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imBackArrow == null) {
        break missingId;
      }

      id = R.id.progressBarCircular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new ActivityPayPackageBinding((FrameLayout) rootView, fragmentContainer, imBackArrow,
          progressBarCircular, toolbarTitle);
    }
    // Runs only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
