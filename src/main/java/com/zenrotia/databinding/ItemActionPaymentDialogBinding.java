/*
 * Binds the item_action_payment_dialog layout, a RelativeLayout root with three required children:
 * ivCard, llCardLogo and tvCardMask. inflate creates the tree and delegates to bind, which
 * resolves each child by id in a fixed order and builds the holder. The first id not found is
 * reported in a NullPointerException. rootItem and getRoot return the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemActionPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llCardLogo;

  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView tvCardMask;

  private ItemActionPaymentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCard, @NonNull LinearLayout llCardLogo,
      @NonNull RelativeLayout rootItem, @NonNull TextView tvCardMask) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.llCardLogo = llCardLogo;
    this.rootItem = rootItem;
    this.tvCardMask = tvCardMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null and breaks out of this
    // block, id therefore still holds the missing view's id for the error message below.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.llCardLogo;
      LinearLayout llCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (llCardLogo == null) {
        break missingId;
      }

      // rootItem is the root itself, so it needs no lookup and cannot be missing. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      id = R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      return new ItemActionPaymentDialogBinding((RelativeLayout) rootView, ivCard, llCardLogo,
          rootItem, tvCardMask);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
