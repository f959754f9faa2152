/*
 * Binds the layout_gift_product card. inflate creates the CardView root, and bind resolves five
 * children (gift image, label, price, quantity and title) into public final fields. bind checks
 * the children in a fixed order and stops at the first one that findChildViewById cannot find, so
 * an instance only exists when all five views are present. The class keeps no state beyond these
 * view references.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class LayoutGiftProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView titleTv;

  private LayoutGiftProductBinding(@NonNull CardView rootView, @NonNull ImageView giftIv,
      @NonNull TextView labelTv, @NonNull TextView priceTv, @NonNull TextView quantityTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.labelTv = labelTv;
    this.priceTv = priceTv;
    this.quantityTv = quantityTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftProductBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first missing child. Leaving it that way skips
    // the constructor and reaches the error path, while a complete lookup returns from inside the
    // block.
    missingId: {
      // id is updated before each lookup, so after a break it identifies exactly the view that was
      // missing.
      id = R.id.giftIv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a root of another type throws ClassCastException
      // even when all five children were found.
      return new LayoutGiftProductBinding((CardView) rootView, giftIv, labelTv, priceTv,
          quantityTv, titleTv);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // when giftIv and labelTv are found but priceTv is not, the priceTv entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
