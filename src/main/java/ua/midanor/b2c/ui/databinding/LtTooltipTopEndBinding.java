/*
 * Binds the lt_tooltip_top_end layout: a LinearLayout root with a tip ImageView and a tooltip
 * TextView. Inflation always goes through bind, which checks both children before anything is
 * stored, so a returned binding never holds a missing view.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class LtTooltipTopEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tooltipTextView;

  private LtTooltipTopEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView tipImageView,
      @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.tipImageView = tipImageView;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtTooltipTopEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtTooltipTopEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent size the root through its layout params; the
    // explicit addView keeps the root passed to bind the same in both cases, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lt_tooltip_top_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtTooltipTopEndBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    // Lookups run in a fixed order, tipImageView then tooltipTextView, so if both are absent the
    // message names tipImageView.
    missingId: {
      id = R.id.tipImageView;
      ImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipImageView == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new LtTooltipTopEndBinding((LinearLayout) rootView, tipImageView, tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
