/*
 * Binds item_filter_card, a CardView root holding a RadioGroup and a TextView, to typed fields.
 * bind looks up both children and builds the instance only if each is present. The inflate
 * overloads create the tree first and can optionally add it to a parent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemFilterCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final TextView tvHeader;

  private ItemFilterCardBinding(@NonNull CardView rootView, @NonNull RadioGroup rgChoice,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rgChoice = rgChoice;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so attachToParent
    // never meets a null parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved; it is not attached
    // at this point.
    View root = inflater.inflate(R.layout.item_filter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ItemFilterCardBinding((CardView) rootView, rgChoice, tvHeader);
    }
    // Reached only through break, when id holds rg_choice or tvHeader, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
