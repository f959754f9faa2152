/*
 * Inflates or wraps the activity_dynamic_delivery_suggester layout, whose top view is a
 * LinearLayout rather than the RelativeLayout of the other delivery bindings. It exposes nine
 * descendants found by id, including two Toolbars, a search EditText, a RecyclerView and two
 * LinearLayouts. Both inflate overloads end in bind, which checks the ids in a fixed order and
 * builds the object only if all nine are found, so each field of an instance is non-null.
 * Otherwise it throws, naming the first missing id.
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

public final class ActivityDynamicDeliverySuggesterBinding implements ViewBinding {
  /**
   * The top view given to bind; with no public root field, getRoot is the only way to reach it,
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final LinearLayout emptySearchView;

  @NonNull
  public final EditText etSearchData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityDynamicDeliverySuggesterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RecyclerView dataRv,
      @NonNull LinearLayout emptySearchView, @NonNull EditText etSearchData,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout searchView, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataRv = dataRv;
    this.emptySearchView = emptySearchView;
    this.etSearchData = etSearchData;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the new tree stands alone until the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's top view, which bind casts to
    // LinearLayout; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_suggester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking the view up, so a break leaves id on the first view
    // not found and skips the rest; for example, a missing searchView stops the search before
    // toolbar and toolbar_search.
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

      id = R.id.emptySearchView;
      LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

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

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // rootView is cast only here, so a top view that is not a LinearLayout throws
      // ClassCastException after all nine lookups succeed.
      return new ActivityDynamicDeliverySuggesterBinding((LinearLayout) rootView, contentView,
          dataRv, emptySearchView, etSearchData, ivBack, progressBar, searchView, toolbar,
          toolbarSearch);
    }
    // The missed id becomes its full resource name, ending in id/searchView in the example above,
    // inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
