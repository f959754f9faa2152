/*
 * Holds typed references to the views of the activity_add_card_web_view layout: a ConstraintLayout
 * root with a toolbar and a WebView. inflate builds the tree, attaches it to a parent only when
 * asked, and passes it to bind. bind finds both children by id or throws NullPointerException
 * naming the first one missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityAddCardWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Тулбар
   */
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final WebView redirectWv;

  private ActivityAddCardWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar bar,
      @NonNull WebView redirectWv) {
    this.rootView = rootView;
    this.bar = bar;
    this.redirectWv = redirectWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // bar is searched first, so when both views are missing the error names bar.
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.redirectWv;
      WebView redirectWv = ViewBindings.findChildViewById(rootView, id);
      if (redirectWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAddCardWebViewBinding((ConstraintLayout) rootView, bar, redirectWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
