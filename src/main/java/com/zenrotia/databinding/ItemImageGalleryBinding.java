/*
 * Wraps one inflated item_image_gallery layout as typed fields: a RelativeLayout root with a
 * border view, a remove button, an image and a progress bar. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id and stops at the first one it cannot
 * find, so a returned instance never has a null field. Callers then reach the children through the
 * fields and the whole item through getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderV;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progress;

  private ItemImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull View borderV,
      @NonNull ImageView buttonRemove, @NonNull ImageView imageView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.borderV = borderV;
    this.buttonRemove = buttonRemove;
    this.imageView = imageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Passing false
    // keeps the inflater from adding the view itself, because adding happens just below. This
    // means parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves id holding the id
    // that was not found, and the message below names that id.
    missingId: {
      id = R.id.borderV;
      View borderV = ViewBindings.findChildViewById(rootView, id);
      if (borderV == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemImageGalleryBinding((RelativeLayout) rootView, borderV, buttonRemove,
          imageView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
