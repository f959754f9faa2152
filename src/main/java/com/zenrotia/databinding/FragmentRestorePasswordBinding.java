/*
 * Wraps the view tree of the password-restore layout in an object whose final fields hold each
 * required child view, so callers reach views without repeated id lookups. Both inflate overloads
 * end in bind, which looks up every required id once, in a fixed order. bind either returns an
 * instance with every field set or throws on the first id it cannot find. getRoot hands back the
 * top LinearLayout for the caller to attach or return from a fragment.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Generated Binding for [R.layout.fragment_restore_password]. */
public final class FragmentRestorePasswordBinding implements ViewBinding {
  /**
   * Top view of the bound tree; restoreFragmentContainer holds this same object, because bind
   * casts the root for both.
   */
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final Button btnContinue;

  @NotNull
  public final CardView cvBottom;

  @NotNull
  public final FixedMaterialEditText etMailPhone;

  @NotNull
  public final TextView headerText;

  @NotNull
  public final TextView headerTitle;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final LinearLayout restoreFragmentContainer;

  /**
   * Private, so bind is the only way to build an instance, and no field is ever null once one
   * exists.
   */
  private FragmentRestorePasswordBinding(@NotNull LinearLayout rootView,
      @NotNull Button btnContinue, @NotNull CardView cvBottom,
      @NotNull FixedMaterialEditText etMailPhone, @NotNull TextView headerText,
      @NotNull TextView headerTitle, @NotNull ProgressBar progressBar,
      @NotNull LinearLayout restoreFragmentContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvBottom = cvBottom;
    this.etMailPhone = etMailPhone;
    this.headerText = headerText;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.restoreFragmentContainer = restoreFragmentContainer;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentRestorePasswordBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentRestorePasswordBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: parent only supplies layout params, and attaching is done
    // below so bind receives the layout's own root rather than parent. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentRestorePasswordBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent, which jumps past the block with id still set to R.id.btnContinue.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.etMailPhone;
      FixedMaterialEditText etMailPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMailPhone == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for; the cast runs after all
      // lookups, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      LinearLayout restoreFragmentContainer = (LinearLayout) rootView;

      return new FragmentRestorePasswordBinding((LinearLayout) rootView, btnContinue, cvBottom,
          etMailPhone, headerText, headerTitle, progressBar, restoreFragmentContainer);
    }
    // Reached only after a failed lookup. Example: a layout without cvBottom finds btnContinue,
    // sets id to R.id.cvBottom, gets null, and throws a message ending in id/cvBottom. Later ids
    // are not checked, so adding one missing view can expose the next.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
