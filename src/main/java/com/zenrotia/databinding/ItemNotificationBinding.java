/*
 * Binds the item_notification layout, a CardView root containing a linear and a relative
 * container, a separator view and date and message text views, to typed fields. inflate produces
 * the tree and bind fills the fields. bind finds each child by id in order and throws naming the
 * first one missing. notificationCv is the root itself, so it and getRoot refer to the same card.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView notificationCv;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final RelativeLayout notificationRl;

  @NonNull
  public final View separateV;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull CardView notificationCv,
      @NonNull LinearLayout notificationLl, @NonNull RelativeLayout notificationRl,
      @NonNull View separateV, @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.notificationCv = notificationCv;
    this.notificationLl = notificationLl;
    this.notificationRl = notificationRl;
    this.separateV = separateV;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens next and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned. If the root is not a CardView, the result is a
      // ClassCastException here rather than the missing-view exception.
      CardView notificationCv = (CardView) rootView;

      id = R.id.notificationLl;
      LinearLayout notificationLl = ViewBindings.findChildViewById(rootView, id);
      if (notificationLl == null) {
        break missingId;
      }

      id = R.id.notificationRl;
      RelativeLayout notificationRl = ViewBindings.findChildViewById(rootView, id);
      if (notificationRl == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted, unlike the typed lookups
      // around it.
      id = R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemNotificationBinding((CardView) rootView, notificationCv, notificationLl,
          notificationRl, separateV, tvDate, tvMessage);
    }
    // id names the first child in the order notificationLl, notificationRl, separateV, tvDate,
    // tvMessage that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
