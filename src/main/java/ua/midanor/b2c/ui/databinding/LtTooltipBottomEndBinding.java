/*
 * Binds the lt_tooltip_bottom_end layout: a LinearLayout root holding a tip ImageView and a
 * tooltip TextView. inflate builds the tree detached, optionally adds it to the parent, then calls
 * bind. bind looks up the two children in order and throws NullPointerException naming the first
 * absent id, so a returned binding always has both views.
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

public final class LtTooltipBottomEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tooltipTextView;

  private LtTooltipBottomEndBinding(@NonNull LinearLayout rootView,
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
  public static LtTooltipBottomEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtTooltipBottomEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // the addView below attaches it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lt_tooltip_bottom_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtTooltipBottomEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tipImageView is checked before tooltipTextView, which decides which id is reported when
      // both are missing.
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

      // The root must be a LinearLayout; another root type throws ClassCastException at this cast.
      return new LtTooltipBottomEndBinding((LinearLayout) rootView, tipImageView, tooltipTextView);
    }
    // For example, if only tooltipTextView is absent, id equals R.id.tooltipTextView here and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
