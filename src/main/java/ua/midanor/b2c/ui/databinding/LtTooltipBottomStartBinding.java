/*
 * Binds the lt_tooltip_bottom_start layout: a LinearLayout root holding a tip ImageView and a
 * tooltip TextView. Both inflate overloads lead to bind, which finds each required child by id.
 * The holder is built only when every child is found, so callers get either a fully populated
 * binding or an exception.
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

public final class LtTooltipBottomStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tooltipTextView;

  private LtTooltipBottomStartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tipImageView, @NonNull TextView tooltipTextView) {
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
  public static LtTooltipBottomStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtTooltipBottomStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params, and attaching happens
    // separately below so bind always receives the inflated root itself. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lt_tooltip_bottom_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtTooltipBottomStartBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    // Each break leaves id set to the id that was just tried, and the code after the block turns
    // it into a resource name of the form package:type/entry for the message.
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LtTooltipBottomStartBinding((LinearLayout) rootView, tipImageView, tooltipTextView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
