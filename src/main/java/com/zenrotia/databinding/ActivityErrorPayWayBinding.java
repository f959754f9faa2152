/*
 * Ties the activity_error_pay_way layout, a single button under a toolbar with back icon and
 * title, to typed fields. inflate builds the tree and passes its root to bind, which looks up the
 * four children by ID and throws naming the first one absent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityErrorPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the btnAnotherWayPay ID; like every field here it is non-null once bind returns.
   */
  @NonNull
  public final Button btnAnotherWayPay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityErrorPayWayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnotherWayPay, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnAnotherWayPay = btnAnotherWayPay;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_pay_way, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPayWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which ID is reported when several are missing: btnAnotherWayPay
    // first, then toolbar, toolbar_back and toolbar_title.
    missingId: {
      id = R.id.btnAnotherWayPay;
      Button btnAnotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherWayPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ActivityErrorPayWayBinding((LinearLayout) rootView, btnAnotherWayPay, toolbar,
          toolbarBack, toolbarTitle);
    }
    // With only toolbar_title missing, id here is R.id.toolbar_title and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
