/*
 * Binds the item_single_select layout, whose root view is itself the RadioButton. There are no
 * child lookups, and getRoot and radioButton return the same object. inflate builds the view and
 * hands it to bind, which only checks for null and casts.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.midanor.b2c.ui.R;

public final class ItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  private ItemSingleSelectBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectBinding bind(@NonNull View rootView) {
    // The root is the only view needed, so null is the one failure reported by name. A root that
    // is not a RadioButton fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton radioButton = (RadioButton) rootView;

    return new ItemSingleSelectBinding((RadioButton) rootView, radioButton);
  }
}
