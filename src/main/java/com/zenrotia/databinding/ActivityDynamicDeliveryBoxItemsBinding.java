/*
 * Inflates or wraps the activity_dynamic_delivery_box_items layout and exposes its top
 * RelativeLayout plus four descendants found by id: a progress bar, a RecyclerView, a button and a
 * toolbar. Both inflate overloads end in bind, which looks the ids up in order and builds the
 * object only when all four are present; otherwise it throws, naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDynamicDeliveryBoxItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDimensions;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDynamicDeliveryBoxItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDimensions,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewDimensions = recyclerViewDimensions;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the new layout rather than the parent;
    // the parent, if given, supplies layout params, and attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_box_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing view's id for the
    // message below; for example, a missing saveButton leaves id equal to R.id.saveButton, and
    // toolbar is never looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDimensions;
      RecyclerView recyclerViewDimensions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDimensions == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException after progressBar
      // and recyclerViewDimensions were found.
      RelativeLayout root = (RelativeLayout) rootView;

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

      return new ActivityDynamicDeliveryBoxItemsBinding((RelativeLayout) rootView, progressBar,
          recyclerViewDimensions, root, saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
