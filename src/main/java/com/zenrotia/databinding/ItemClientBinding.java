/*
 * Binds the item_client layout, whose root is a CardView holding a RelativeLayout
 * (clientParentView), an image view and three text views. inflate creates the tree and delegates
 * to bind, which resolves the five children by id in declaration order and returns a holder with
 * direct references to each. Binding stops at the first missing child: a NullPointerException
 * names that id and no holder is created, so callers never get a partly bound instance.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemClientBinding implements ViewBinding {
  /**
   * rootView is private and exposed through getRoot, which is typed as CardView so callers can use
   * CardView methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout clientParentView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView sumOrderTextView;

  private ItemClientBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout clientParentView, @NonNull ImageView coverImageView,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView,
      @NonNull TextView sumOrderTextView) {
    this.rootView = rootView;
    this.clientParentView = clientParentView;
    this.coverImageView = coverImageView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.sumOrderTextView = sumOrderTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, and a null result breaks out with id naming the view that was
    // not found. For example, a missing phoneTextView is reported itself, and the sumOrderTextView
    // lookup is skipped.
    missingId: {
      id = R.id.clientParentView;
      RelativeLayout clientParentView = ViewBindings.findChildViewById(rootView, id);
      if (clientParentView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.sumOrderTextView;
      TextView sumOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumOrderTextView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; any other type throws
      // ClassCastException.
      return new ItemClientBinding((CardView) rootView, clientParentView, coverImageView,
          nameTextView, phoneTextView, sumOrderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
