/*
 * Binds the lt_tooltip_top_start layout, a LinearLayout root containing a tip ImageView and a
 * tooltip TextView. The inflate overloads create the view tree and hand its root to bind, which
 * resolves both children by id and throws before construction if either one is absent.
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

public final class LtTooltipTopStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tooltipTextView;

  private LtTooltipTopStartBinding(@NonNull LinearLayout rootView,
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
  public static LtTooltipTopStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtTooltipTopStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only contributes layout params,
    // and addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lt_tooltip_top_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtTooltipTopStartBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    // Breaking out of the labelled block skips the constructor call, and id still holds the lookup
    // that failed, for example R.id.tooltipTextView when only the image was found.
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

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new LtTooltipTopStartBinding((LinearLayout) rootView, tipImageView, tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
