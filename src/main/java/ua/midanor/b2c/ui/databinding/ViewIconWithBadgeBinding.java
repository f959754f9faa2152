/*
 * Binds the view_icon_with_badge layout, which is inflated straight into a required parent, so the
 * parent becomes the binding's root. bind finds a counter FrameLayout, a badge view wrapped by
 * ViewBadgeBinding, an icon ImageView and a notification view, checking them in that order. The
 * first missing id stops the lookup with an exception.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class ViewIconWithBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout counterBadgeFL;

  @NonNull
  public final ViewBadgeBinding counterBadgeTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View notificationBadgeView;

  private ViewIconWithBadgeBinding(@NonNull View rootView, @NonNull FrameLayout counterBadgeFL,
      @NonNull ViewBadgeBinding counterBadgeTv, @NonNull ImageView iconIv,
      @NonNull View notificationBadgeView) {
    this.rootView = rootView;
    this.counterBadgeFL = counterBadgeFL;
    this.counterBadgeTv = counterBadgeTv;
    this.iconIv = iconIv;
    this.notificationBadgeView = notificationBadgeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, because the layout is added directly to it and the parent is then
    // used as the root for every lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // step is needed.
    inflater.inflate(R.layout.view_icon_with_badge, parent);
    // Binding the parent instead of the inflated result means getRoot returns that parent, and
    // lookups search among the parent's children.
    return bind(parent);
  }

  @NonNull
  public static ViewIconWithBadgeBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    missingId: {
      id = R.id.counterBadgeFL;
      FrameLayout counterBadgeFL = ViewBindings.findChildViewById(rootView, id);
      if (counterBadgeFL == null) {
        break missingId;
      }

      id = R.id.counterBadgeTv;
      // This child is looked up as a plain View because its typed wrapper is built on the next
      // step.
      View counterBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (counterBadgeTv == null) {
        break missingId;
      }
      // Wrapping happens before iconIv is searched, so a badge that is not a TextView throws
      // ClassCastException before any later missing id can be reported.
      ViewBadgeBinding binding_counterBadgeTv = ViewBadgeBinding.bind(counterBadgeTv);

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.notificationBadgeView;
      View notificationBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View passed to bind is accepted as the root.
      return new ViewIconWithBadgeBinding(rootView, counterBadgeFL, binding_counterBadgeTv, iconIv,
          notificationBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
