/*
 * Binds the view_something_wrong_payment layout, whose root is a RelativeLayout, to typed fields
 * for a button and a linear layout. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by ID and builds the instance. The root is exposed twice, through getRoot and the
 * rootAnotherPayWay field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ViewSomethingWrongPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnotherWayPay;

  @NonNull
  public final LinearLayout llAnotherWayPay;

  @NonNull
  public final RelativeLayout rootAnotherPayWay;

  private ViewSomethingWrongPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAnotherWayPay, @NonNull LinearLayout llAnotherWayPay,
      @NonNull RelativeLayout rootAnotherPayWay) {
    this.rootView = rootView;
    this.btnAnotherWayPay = btnAnotherWayPay;
    this.llAnotherWayPay = llAnotherWayPay;
    this.rootAnotherPayWay = rootAnotherPayWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.view_something_wrong_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.btnAnotherWayPay;
      Button btnAnotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherWayPay == null) {
        break missingId;
      }

      id = R.id.llAnotherWayPay;
      LinearLayout llAnotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherWayPay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a RelativeLayout root; any other
      // view type throws ClassCastException.
      RelativeLayout rootAnotherPayWay = (RelativeLayout) rootView;

      return new ViewSomethingWrongPaymentBinding((RelativeLayout) rootView, btnAnotherWayPay,
          llAnotherWayPay, rootAnotherPayWay);
    }
    // Reached only after a lookup returned null; the resource name of that ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
