/*
 * Binds the item_city layout: a FrameLayout root containing a text view, nameTextView, and a
 * RelativeLayout, regionParentView. inflate builds the tree and calls bind, which looks both up by
 * id, nameTextView first, and returns a holder of direct references. A missing child ends binding
 * with a NullPointerException carrying that id's resource name.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout regionParentView;

  private ItemCityBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTextView,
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
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.regionParentView;
      // findChildViewById infers its return type from this variable. A view with this id that is
      // not a RelativeLayout therefore fails here with ClassCastException rather than being
      // reported as missing.
      RelativeLayout regionParentView = ViewBindings.findChildViewById(rootView, id);
      if (regionParentView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new ItemCityBinding((FrameLayout) rootView, nameTextView, regionParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
