/*
 * Binds item_payment_card, a LinearLayout root with three ImageViews and a TextView, to typed
 * fields. inflate creates the tree and hands its root to bind. bind resolves ivCard, ivDeleteCard,
 * ivMainCard and tvCardMask in that order and either returns an instance with all four or throws
 * for the first missing one.
 */
package com.zenrotia.databinding;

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

import com.zenrotia.R;

public final class ItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDeleteCard;

  @NonNull
  public final ImageView ivMainCard;

  @NonNull
  public final TextView tvCardMask;

  /**
   * Private, leaving bind as the only caller, so every field is non-null.
   */
  private ItemPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivDeleteCard, @NonNull ImageView ivMainCard,
      @NonNull TextView tvCardMask) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivDeleteCard = ivDeleteCard;
    this.ivMainCard = ivMainCard;
    this.tvCardMask = tvCardMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; it receives the root below if asked.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's resource, for example
    // R.id.ivMainCard when the first two views exist but the third does not.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivDeleteCard;
      ImageView ivDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCard == null) {
        break missingId;
      }

      id = R.id.ivMainCard;
      ImageView ivMainCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCard == null) {
        break missingId;
      }

      id = R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      return new ItemPaymentCardBinding((LinearLayout) rootView, ivCard, ivDeleteCard, ivMainCard,
          tvCardMask);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
