/*
 * Wraps the activity_dimensions_np layout and holds typed references to its RecyclerView, Button
 * and Toolbar children, so callers need no findViewById calls of their own. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each child by id and is the only
 * caller of the private constructor. It fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDimensionsNpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDimensions;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDimensionsNpBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDimensions, @NonNull Button saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewDimensions = recyclerViewDimensions;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as the layout's top-level RelativeLayout, so
    // a caller can hand it straight to setContentView or a container.
    return rootView;
  }

  @NonNull
  public static ActivityDimensionsNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimensionsNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dimensions_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDimensionsNpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recyclerViewDimensions;
      RecyclerView recyclerViewDimensions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDimensions == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all three lookups succeed.
      return new ActivityDimensionsNpBinding((RelativeLayout) rootView, recyclerViewDimensions,
          saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
