/*
 * Ties the activity_choice_city_np layout to typed fields: a RecyclerView, a FrameLayout content
 * area, a search EditText, a back ImageView, a progress bar and two toolbars. inflate builds the
 * tree and gives its root to bind, which needs all seven children present; the binding keeps them
 * and the root as final fields, so one instance describes one inflated tree.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityChoiceCityNpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Field names follow the layout IDs in camel case, so et_search_regions becomes etSearchRegions;
   * renaming the ID in the layout renames this field.
   */
  @NonNull
  public final EditText etSearchRegions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityChoiceCityNpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
      @NonNull EditText etSearchRegions, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.etSearchRegions = etSearchRegions;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCityNpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCityNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; the parent, when
    // not null, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_choice_city_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCityNpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in field order; each miss breaks out with id still set to the ID just
    // searched, so only the first missing view is reported.
    missingId: {
      id = R.id.contactsRecyclerView;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_search_regions;
      EditText etSearchRegions = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRegions == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // All seven were found; the root is cast to LinearLayout, which throws ClassCastException if
      // the layout's root is another type.
      return new ActivityChoiceCityNpBinding((LinearLayout) rootView, contactsRecyclerView,
          contentView, etSearchRegions, ivBack, progressBar, toolbar, toolbarSearch);
    }
    // For example, if the layout lacked both iv_back and progressBar, the message would name only
    // iv_back, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
