/*
 * Binds the item_prosale_campaing_suggesters_divider layout, a LinearLayout root holding one
 * TextView, to typed fields; inflate builds the tree and bind finds the text view below the root
 * or throws naming its id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemProsaleCampaingSuggestersDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDividerTextView;

  /**
   * Only bind constructs this, so both fields are non-null.
   */
  private ItemProsaleCampaingSuggestersDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDividerTextView) {
    this.rootView = rootView;
    this.textDividerTextView = textDividerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProsaleCampaingSuggestersDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProsaleCampaingSuggestersDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_prosale_campaing_suggesters_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProsaleCampaingSuggestersDividerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id a break can report is textDividerTextView, which
    // getResourceName turns into package:type/entry text for the NullPointerException.
    missingId: {
      id = R.id.textDividerTextView;
      TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDividerTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProsaleCampaingSuggestersDividerBinding((LinearLayout) rootView,
          textDividerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
