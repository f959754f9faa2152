/*
 * Wraps the item_product_short_info_skeleton layout, whose root must be a CardView, and exposes
 * its sceletonIv image view. Both inflate methods end in bind, and a root that is already inflated
 * can be passed to bind directly. bind looks up the one required child and throws if it is absent.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class ItemProductShortInfoSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView sceletonIv;

  private ItemProductShortInfoSkeletonBinding(@NonNull CardView rootView,
      @NonNull ImageView sceletonIv) {
    this.rootView = rootView;
    this.sceletonIv = sceletonIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShortInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShortInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the parent only supplies layout params. Attaching
    // is done by hand below, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_product_short_info_skeleton, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShortInfoSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sceletonIv;
      ImageView sceletonIv = ViewBindings.findChildViewById(rootView, id);
      if (sceletonIv == null) {
        break missingId;
      }

      return new ItemProductShortInfoSkeletonBinding((CardView) rootView, sceletonIv);
    }
    // id still holds the lookup that failed, so the message names that resource, here always the
    // sceletonIv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
