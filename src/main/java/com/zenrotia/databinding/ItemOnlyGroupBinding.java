/*
 * Binds the item_only_group layout, a RelativeLayout with a radio button and two text views for a
 * group's name and items, to typed fields. inflate builds the tree and bind finds the three
 * children by id. bind throws on the first one missing. Callers read and change the views through
 * the fields and get the whole row through getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemOnlyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkButton;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemOnlyGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkButton, @NonNull TextView textGroupItems,
      @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.textGroupItems = textGroupItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but never attaches the view itself. The
    // explicit addView below is the only attach step, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_only_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as checkButton, textGroupItems, textGroupName. Each sets id first, so a break
    // leaves id on the one that failed.
    missingId: {
      id = R.id.checkButton;
      RadioButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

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

      return new ItemOnlyGroupBinding((RelativeLayout) rootView, checkButton, textGroupItems,
          textGroupName);
    }
    // Reached only through a break, after id was set to the view that could not be found. The id
    // is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
