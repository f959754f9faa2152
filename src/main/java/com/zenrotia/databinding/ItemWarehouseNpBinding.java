/*
 * Wraps the item_warehouse_np layout, a FrameLayout root holding a text view and a RelativeLayout,
 * in a binding with typed final fields. inflate produces the tree and bind checks the two ids,
 * returning the binding or throwing with the name of the first id not found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemWarehouseNpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout regionParentView;

  private ItemWarehouseNpBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout regionParentView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.regionParentView = regionParentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_warehouse_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseNpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // nameTextView is checked first, so if both views are missing only its id appears in the
    // message.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.regionParentView;
      RelativeLayout regionParentView = ViewBindings.findChildViewById(rootView, id);
      if (regionParentView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemWarehouseNpBinding((FrameLayout) rootView, nameTextView, regionParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
