/*
 * Binds the list_of_package_new_a_fragment layout: a ConstraintLayout root with a FrameLayout, a
 * TextView and a RecyclerView held in final fields. inflate builds the tree, then bind finds the
 * three children by id and throws, naming the first missing id, rather than return a binding with
 * a null field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ListOfPackageNewAFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the RecyclerView with id viewpager; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView viewpager;

  private ListOfPackageNewAFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressView, @NonNull TextView tvTitle,
      @NonNull RecyclerView viewpager) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.list_of_package_new_a_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Layout ids here use underscores (progress_view, tv_title) while the fields are camelCase,
      // so renaming an id in the XML means changing this R.id reference too.
      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RecyclerView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after all three lookups succeed.
      return new ListOfPackageNewAFragmentBinding((ConstraintLayout) rootView, progressView,
          tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
