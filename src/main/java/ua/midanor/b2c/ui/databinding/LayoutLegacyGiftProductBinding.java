/*
 * Binds the layout_legacy_gift_product layout, whose ConstraintLayout root doubles as the
 * productView field. bind looks up three children (label, photo, title) in order and throws on the
 * first one that is missing. The root itself needs no lookup, so getRoot and productView return
 * the same object.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class LayoutLegacyGiftProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final ImageView giftPhotoImageView;

  @NonNull
  public final TextView giftTitleTextView;

  @NonNull
  public final ConstraintLayout productView;

  private LayoutLegacyGiftProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftLabel, @NonNull ImageView giftPhotoImageView,
      @NonNull TextView giftTitleTextView, @NonNull ConstraintLayout productView) {
    this.rootView = rootView;
    this.giftLabel = giftLabel;
    this.giftPhotoImageView = giftPhotoImageView;
    this.giftTitleTextView = giftTitleTextView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegacyGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegacyGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_legacy_gift_product, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegacyGiftProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order giftLabel, giftPhotoImageView, giftTitleTextView. If two are
      // missing, only the first in this order is reported.
      id = R.id.giftLabel;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.giftPhotoImageView;
      ImageView giftPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftPhotoImageView == null) {
        break missingId;
      }

      id = R.id.giftTitleTextView;
      TextView giftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleTextView == null) {
        break missingId;
      }

      // productView is not searched for among the children: it is the root cast again, so it
      // exists as soon as the three children have been found.
      ConstraintLayout productView = (ConstraintLayout) rootView;

      return new LayoutLegacyGiftProductBinding((ConstraintLayout) rootView, giftLabel,
          giftPhotoImageView, giftTitleTextView, productView);
    }
    // id names the first missing child here, for example giftTitleTextView when the label and the
    // photo were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
