/*
 * Binds the layout_reload_button layout: a FrameLayout root holding one ReloadButton. Inflation
 * passes the new root to bind, which finds the button by id or throws NullPointerException naming
 * that id.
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
import ua.midanor.b2c.ui.buttons.ReloadButton;

public final class LayoutReloadButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReloadButton reloadButton;

  private LayoutReloadButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ReloadButton reloadButton) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reload_button, parent, false);
    // When attachToParent is true, parent must not be null, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReloadButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reloadButton;
      ReloadButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only succeeds for roots of that type.
      return new LayoutReloadButtonBinding((FrameLayout) rootView, reloadButton);
    }
    // Only one child is required, so the name reported here is always that of the reloadButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
