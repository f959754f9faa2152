/*
 * Wraps the lt_tooltip_dropdown_end layout, whose root is itself a TextView with no children to
 * look up, so bind only rejects null and casts.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.midanor.b2c.ui.R;

public final class LtTooltipDropdownEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LtTooltipDropdownEndBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LtTooltipDropdownEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtTooltipDropdownEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; any attaching is done by addView below
    // so bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.lt_tooltip_dropdown_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtTooltipDropdownEndBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    return new LtTooltipDropdownEndBinding((TextView) rootView);
  }
}
