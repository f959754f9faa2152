/*
 * Binds the item_add_picture layout, a RelativeLayout root that contains one view with id
 * areaForClick. That view is kept as a plain View, so any widget type under that id is accepted.
 * inflate creates the tree and calls bind, which looks the view up and wraps it with the root.
 * When the view is missing, bind throws a NullPointerException with the id's resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemAddPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View areaForClick;

  private ItemAddPictureBinding(@NonNull RelativeLayout rootView, @NonNull View areaForClick) {
    this.rootView = rootView;
    this.areaForClick = areaForClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so on failure the message always names areaForClick.
      id = R.id.areaForClick;
      View areaForClick = ViewBindings.findChildViewById(rootView, id);
      if (areaForClick == null) {
        break missingId;
      }

      return new ItemAddPictureBinding((RelativeLayout) rootView, areaForClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
