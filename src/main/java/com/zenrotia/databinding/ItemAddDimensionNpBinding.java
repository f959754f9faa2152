/*
 * Holds the item_add_dimension_np layout: a LinearLayout root with one required CardView child,
 * addDimensionCv. inflate builds the tree and passes the root to bind, which finds the card by id
 * and wraps both views. If the card is absent, bind throws a NullPointerException naming the id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemAddDimensionNpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addDimensionCv;

  private ItemAddDimensionNpBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addDimensionCv) {
    this.rootView = rootView;
    this.addDimensionCv = addDimensionCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDimensionNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDimensionNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, the root gets no parent-derived layout params. When attachToParent is true,
    // parent must be non-null, because the root is added to it here after inflation.
    View root = inflater.inflate(R.layout.item_add_dimension_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDimensionNpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addDimensionCv;
      CardView addDimensionCv = ViewBindings.findChildViewById(rootView, id);
      if (addDimensionCv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAddDimensionNpBinding((LinearLayout) rootView, addDimensionCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
