/*
 * Binds the lt_identic_cell_notification layout: a LinearLayout root with an AnimatedBadgeView and
 * a notification TextView. Either inflate overload builds the view tree detached and adds it to
 * the parent only when asked. bind then resolves the two children and throws naming the first
 * missing id.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;
import ua.midanor.b2c.ui.badge.AnimatedBadgeView;

public final class LtIdenticCellNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedBadgeView badgeView;

  @NonNull
  public final TextView notificationTextView;

  private LtIdenticCellNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedBadgeView badgeView, @NonNull TextView notificationTextView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtIdenticCellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtIdenticCellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lt_identic_cell_notification, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtIdenticCellNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badgeView is checked first, so if both children are missing the message names badgeView.
      id = R.id.badgeView;
      AnimatedBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // The LinearLayout cast means bind accepts only roots of that type. A different root type
      // throws ClassCastException here, even with both children found.
      return new LtIdenticCellNotificationBinding((LinearLayout) rootView, badgeView,
          notificationTextView);
    }
    // For example, when the badge exists but the text view does not, id was last set to
    // R.id.notificationTextView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
