/*
 * Gives typed access to the item_payment_loading layout. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the one required child, llPaymentBodyLoading, and
 * wraps it with the root in a new instance. Code that already has the inflated root can call bind
 * directly.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemPaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaymentBodyLoading;

  private ItemPaymentLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaymentBodyLoading) {
    this.rootView = rootView;
    this.llPaymentBodyLoading = llPaymentBodyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root here, and the next lines do the
    // attaching. So attachToParent true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_payment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block means the lookup whose id is held in id came back null; a return
    // from inside means the child was found.
    missingId: {
      id = R.id.llPaymentBodyLoading;
      LinearLayout llPaymentBodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentBodyLoading == null) {
        break missingId;
      }

      return new ItemPaymentLoadingBinding((LinearLayout) rootView, llPaymentBodyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
