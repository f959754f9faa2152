/*
 * Binds item_opinion_comment, a LinearLayout root with three TextViews, to typed fields. Both
 * inflate overloads end in bind. bind resolves tvCommentAuthor, tvNameAuthor and tv_status in that
 * order and stops at the first one missing, so no instance exists with a null field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemOpinionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvNameAuthor;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only from bind, so each TextView argument is already known to be non-null.
   */
  private ItemOpinionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentAuthor, @NonNull TextView tvNameAuthor,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvNameAuthor = tvNameAuthor;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent is joined afterwards
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_opinion_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvCommentAuthor;
      TextView tvCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthor == null) {
        break missingId;
      }

      id = R.id.tvNameAuthor;
      TextView tvNameAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthor == null) {
        break missingId;
      }

      // The layout id is tv_status, not the field name tvStatus, so the layout must keep that id
      // for this lookup to succeed.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOpinionCommentBinding((LinearLayout) rootView, tvCommentAuthor, tvNameAuthor,
          tvStatus);
    }
    // The message carries the resource name of the lookup that failed, such as the tvNameAuthor
    // entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
