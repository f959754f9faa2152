/*
 * Wraps the badge_navigation layout, a FrameLayout that contains an included sub-layout with id
 * badgeView. bind finds that included view and hands it to ViewBadgeBinding.bind, so the nested
 * views are reached through badgeView rather than as direct fields here. notificationBadgeFL is
 * not a separate child but the root FrameLayout itself.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class BadgeNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewBadgeBinding badgeView;

  @NonNull
  public final FrameLayout notificationBadgeFL;

  private BadgeNavigationBinding(@NonNull FrameLayout rootView, @NonNull ViewBadgeBinding badgeView,
      @NonNull FrameLayout notificationBadgeFL) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.notificationBadgeFL = notificationBadgeFL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Only the included view is found here; looking up its inner views is left to
      // ViewBadgeBinding.bind on the next step.
      id = R.id.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      ViewBadgeBinding binding_badgeView = ViewBadgeBinding.bind(badgeView);

      // Same object as rootView; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout notificationBadgeFL = (FrameLayout) rootView;

      return new BadgeNavigationBinding((FrameLayout) rootView, binding_badgeView,
          notificationBadgeFL);
    }
    // Reached only when badgeView is absent, since it is the single id checked in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
