/*
 * Ties the activity_client_comment layout, a CardView and a comment TextView under a toolbar with
 * back icon and title, to typed fields. inflate builds the tree and passes its root to bind, which
 * resolves five children by ID and returns a binding only when all are present.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityClientCommentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComment;

  private ActivityClientCommentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvComment,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.cvComment = cvComment;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_comment, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps the returned view the layout
    // root; a null parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up cvComment, toolbar, toolbar_back, toolbar_title and tvComment in that order; a null
    // at any step jumps past the return with id set to that step's ID.
    missingId: {
      id = R.id.cvComment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Only reached after five non-null lookups; the LinearLayout cast requires that root type.
      return new ActivityClientCommentBinding((LinearLayout) rootView, cvComment, toolbar,
          toolbarBack, toolbarTitle, tvComment);
    }
    // A layout with everything but tvComment reaches here with id equal to R.id.tvComment, the
    // last lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
