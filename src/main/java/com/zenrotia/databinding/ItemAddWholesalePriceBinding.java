/*
 * Wraps the item_add_wholesale_price layout, whose root LinearLayout is itself exposed as
 * container. inflate creates the tree and passes it to bind, which does no child lookups and so
 * cannot fail on a missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.R;

public final class ItemAddWholesalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ItemAddWholesalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWholesalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWholesalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_wholesale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWholesalePriceBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are for a null root, reported with the parameter
    // name, and the cast below. The cast throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and getRoot refer to the same LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemAddWholesalePriceBinding((LinearLayout) rootView, container);
  }
}
