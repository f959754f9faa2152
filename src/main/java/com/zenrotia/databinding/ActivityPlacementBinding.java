/*
 * Binds the activity_placement layout, a LinearLayout root holding three MaterialEditText fields,
 * two FlexboxLayouts, a ProgressBar, a save Button, a ScrollView and a Toolbar. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves all nine children by id in
 * a fixed order and throws at the first one it cannot find. The private constructor runs only
 * after all nine are found, so a binding never holds a missing view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityPlacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText categoryText;

  @NonNull
  public final MaterialEditText groupText;

  @NonNull
  public final MaterialEditText keyWordsText;

  @NonNull
  public final FlexboxLayout keyWordsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlexboxLayout suggestTags;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlacementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText categoryText, @NonNull MaterialEditText groupText,
      @NonNull MaterialEditText keyWordsText, @NonNull FlexboxLayout keyWordsView,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull FlexboxLayout suggestTags, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.groupText = groupText;
    this.keyWordsText = keyWordsText;
    this.keyWordsView = keyWordsView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.suggestTags = suggestTags;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root stays detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_placement, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each block assigns id before its lookup. The labeled break skips straight to the error path
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.categoryText;
      MaterialEditText categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.groupText;
      MaterialEditText groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.keyWordsText;
      MaterialEditText keyWordsText = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsText == null) {
        break missingId;
      }

      // keyWordsView is looked up after the three text fields. If it is the only missing view, the
      // exception names keyWordsView after three successful lookups.
      id = R.id.keyWordsView;
      FlexboxLayout keyWordsView = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // All lookups start from rootView, so views nested inside scrollView are found the same way
      // as direct children.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggestTags;
      FlexboxLayout suggestTags = ViewBindings.findChildViewById(rootView, id);
      if (suggestTags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a LinearLayout for the cast.
      return new ActivityPlacementBinding((LinearLayout) rootView, categoryText, groupText,
          keyWordsText, keyWordsView, progressBar, saveButton, scrollView, suggestTags, toolbar);
    }
    // id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
