/*
 * Turns the item_product_detail_preference layout into a typed holder of its root and four
 * children. inflate builds the tree, optionally adds it to a parent, then passes the root to bind,
 * which finds each child by id and either returns the holder or throws naming the first missing
 * id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemProductDetailPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView iconProductPreference;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textValue;

  /**
   * Only bind calls this, after a null check on every child, so no public field is ever null.
   */
  private ItemProductDetailPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAdd, @NonNull ImageView iconProductPreference,
      @NonNull TextView textHint, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.iconProductPreference = iconProductPreference;
    this.textHint = textHint;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the root's layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_product_detail_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first missing id; for
    // example, if textHint and textValue are both missing, the message names textHint because it
    // is searched first.
    missingId: {
      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.iconProductPreference;
      ImageView iconProductPreference = ViewBindings.findChildViewById(rootView, id);
      if (iconProductPreference == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemProductDetailPreferenceBinding((RelativeLayout) rootView, buttonAdd,
          iconProductPreference, textHint, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
