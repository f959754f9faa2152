/*
 * Ties the activity_group layout to typed fields: a FrameLayout container and two toolbars,
 * toolbar and toolbarSearch. inflate creates the tree and hands its root to bind, which resolves
 * the three children by ID; its fields and lookup order match ActivityCategoryBinding, differing
 * only in the layout inflated.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, so bind
    // receives the view that holds the IDs.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss at any of the three lookups breaks out with id on the failing ID; the return inside
    // runs only when all three were found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      return new ActivityGroupBinding((LinearLayout) rootView, container, toolbar, toolbarSearch);
    }
    // If container is missing, toolbar and toolbar_search are never searched and the message names
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
