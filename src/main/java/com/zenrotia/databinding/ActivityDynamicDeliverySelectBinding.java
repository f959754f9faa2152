/*
 * Inflates or wraps the activity_dynamic_delivery_select layout and exposes its top RelativeLayout
 * through getRoot, along with nine descendants found by id, including two Toolbars, a search
 * EditText and a RecyclerView. Both inflate overloads end in bind, which checks the nine ids in a
 * fixed order and builds the object only if all are found, so every field of an instance is
 * non-null. Otherwise it throws, naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDynamicDeliverySelectBinding implements ViewBinding {
  /**
   * The top view given to bind; there is no separate public field for it, so getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final RelativeLayout emptyViewRl;

  @NonNull
  public final EditText etSearchData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Called only from bind once all nine views have been found; it stores them unchecked.
   */
  private ActivityDynamicDeliverySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RecyclerView dataRv,
      @NonNull RelativeLayout emptyViewRl, @NonNull EditText etSearchData, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataRv = dataRv;
    this.emptyViewRl = emptyViewRl;
    this.etSearchData = etSearchData;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own top view, which bind casts to
    // RelativeLayout; attaching is done afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits early on the first null lookup with id still holding that view's
    // id; views after the miss are not searched.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.emptyViewRl;
      RelativeLayout emptyViewRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRl == null) {
        break missingId;
      }

      // Resource ids with underscores, such as et_search_data, iv_back, toolbar_layout and
      // toolbar_search, are bound to camel-case field names.
      id = R.id.et_search_data;
      EditText etSearchData = ViewBindings.findChildViewById(rootView, id);
      if (etSearchData == null) {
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

      id = R.id.toolbar_layout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout, and unlike the
      // id checks it happens only after all nine lookups pass.
      return new ActivityDynamicDeliverySelectBinding((RelativeLayout) rootView, contentView,
          dataRv, emptyViewRl, etSearchData, ivBack, progressBar, toolbar, toolbarLayout,
          toolbarSearch);
    }
    // getResourceName gives the full name of the missed id, for example one ending in
    // id/toolbar_search if only that view is absent, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
