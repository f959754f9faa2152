/*
 * Binds the item_category layout, a RelativeLayout root with two text views, textGroupItems and
 * textGroupName. inflate creates the view tree and hands its root to bind, which finds both
 * children by id and stores them in a holder. Callers then use the fields rather than searching
 * the tree again. If either child is missing, bind throws a NullPointerException naming the first
 * absent id, with textGroupItems checked first.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textGroupItems, @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.textGroupItems = textGroupItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout params from
    // that parent. Whether the root is actually added is left to the attachToParent flag.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textGroupItems;
      TextView textGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (textGroupItems == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((RelativeLayout) rootView, textGroupItems, textGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
