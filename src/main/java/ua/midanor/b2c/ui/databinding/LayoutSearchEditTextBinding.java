/*
 * Binds the layout_search_edit_text layout, whose TextInputLayout root is also exposed as
 * searchInputLayout, next to the inner searchEditText. inflate creates the view tree and hands the
 * root to bind. bind performs a single child lookup, for the edit text, and throws if it is
 * missing, so every returned instance has both fields set.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.midanor.b2c.ui.R;

public final class LayoutSearchEditTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  private LayoutSearchEditTextBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_edit_text, parent, false);
    // A true attachToParent needs a non-null parent, since the parent receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; the input layout needs none because it is the root.
      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // getRoot and searchInputLayout both return this same cast root object.
      TextInputLayout searchInputLayout = (TextInputLayout) rootView;

      return new LayoutSearchEditTextBinding((TextInputLayout) rootView, searchEditText,
          searchInputLayout);
    }
    // Only the edit text can be missing, so the message always names searchEditText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
