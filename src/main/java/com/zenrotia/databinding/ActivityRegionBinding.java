/*
 * Wraps a view tree inflated from the activity_region layout, whose root is a LinearLayout, in an
 * object that holds typed references to ten of its descendants. Both inflate overloads end in
 * bind, which looks up each required id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was absent. The fields
 * are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * The Binding interface class for layout file {@code activity_region.xml}.
 */
@SuppressWarnings("all")
public final class ActivityRegionBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addedPickedContacts;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView countPickTextView;

  @NonNull
  public final EditText etSearchRegions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView pickerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityRegionBinding(@NonNull LinearLayout rootView, @NonNull Button addedPickedContacts,
      @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
      @NonNull TextView countPickTextView, @NonNull EditText etSearchRegions,
      @NonNull ImageView ivBack, @NonNull CardView pickerView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.addedPickedContacts = addedPickedContacts;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.countPickTextView = countPickTextView;
    this.etSearchRegions = etSearchRegions;
    this.ivBack = ivBack;
    this.pickerView = pickerView;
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
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the call returns the inflated root rather than the
    // parent. The parent, when given, only supplies layout parameters, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id set to
    // the view that was not found.
    missingId: {
      // The first absent view ends the search: if both contactsRecyclerView and toolbar were
      // missing, the message would name only contactsRecyclerView.
      id = R.id.addedPickedContacts;
      Button addedPickedContacts = ViewBindings.findChildViewById(rootView, id);
      if (addedPickedContacts == null) {
        break missingId;
      }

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

      id = R.id.countPickTextView;
      TextView countPickTextView = ViewBindings.findChildViewById(rootView, id);
      if (countPickTextView == null) {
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

      id = R.id.pickerView;
      CardView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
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

      // The root is cast only after all ten children are found; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityRegionBinding((LinearLayout) rootView, addedPickedContacts,
          contactsRecyclerView, contentView, countPickTextView, etSearchRegions, ivBack, pickerView,
          progressBar, toolbar, toolbarSearch);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
