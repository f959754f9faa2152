/*
 * Inflates or wraps the activity_dynamic_delivery_sub_object layout and exposes its top
 * RelativeLayout, both as root and through getRoot. It also exposes five descendants found by id:
 * a ScrollView, a progress bar, a button, a LinearLayout and a toolbar. Both inflate overloads end
 * in bind, which builds the object only after every lookup succeeds and otherwise throws, naming
 * the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDynamicDeliverySubObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind fills it with a cast, not an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout schemeMainViewLl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDynamicDeliverySubObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull Button saveButton,
      @NonNull LinearLayout schemeMainViewLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.root = root;
    this.saveButton = saveButton;
    this.schemeMainViewLl = schemeMainViewLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the new layout itself; when attachToParent is
    // true the parent must be non-null because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_sub_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order nestedScrollView, progressBar, saveButton, schemeMainViewLl,
    // toolbar; the first null one breaks out with id still set to it, so a missing
    // schemeMainViewLl reports that id and toolbar goes unchecked.
    missingId: {
      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A top view that is not a RelativeLayout fails here with ClassCastException, after the
      // first two lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.schemeMainViewLl;
      LinearLayout schemeMainViewLl = ViewBindings.findChildViewById(rootView, id);
      if (schemeMainViewLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDynamicDeliverySubObjectBinding((RelativeLayout) rootView, nestedScrollView,
          progressBar, root, saveButton, schemeMainViewLl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
