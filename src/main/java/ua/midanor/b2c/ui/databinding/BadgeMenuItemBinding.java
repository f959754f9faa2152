/*
 * Wraps the badge_menu_item layout: a FrameLayout root with one BadgeImageView child. bind needs
 * only one lookup, so it checks that single result directly, without a labeled block, and throws a
 * NullPointerException with the id's resource name when the child is absent.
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
import ua.midanor.b2c.ui.imageView.BadgeImageView;

public final class BadgeMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeImageView iconBadgeImageView;

  private BadgeMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull BadgeImageView iconBadgeImageView) {
    this.rootView = rootView;
    this.iconBadgeImageView = iconBadgeImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_menu_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeMenuItemBinding bind(@NonNull View rootView) {
    int id = R.id.iconBadgeImageView;
    BadgeImageView iconBadgeImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconBadgeImageView == null) {
      // getResourceName turns the int id into a readable name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout; getRoot later returns
    // this same object.
    return new BadgeMenuItemBinding((FrameLayout) rootView, iconBadgeImageView);
  }
}
