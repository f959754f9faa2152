/*
 * Wraps the item_new_order_history_product layout: a ConstraintLayout root holding a photo
 * ImageView and three TextViews for name, count and price. The inflate overloads build the tree
 * and call bind. bind resolves the four children in order and throws a NullPointerException naming
 * the first one missing. productView is not looked up but is the root itself, so it and getRoot
 * refer to the same ConstraintLayout.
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

public final class ItemNewOrderHistoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ConstraintLayout productView;

  private ItemNewOrderHistoryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView nameTextView,
      @NonNull ImageView photoImageView, @NonNull TextView priceTv,
      @NonNull ConstraintLayout productView) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.priceTv = priceTv;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_order_history_product, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderHistoryProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters only for the error. With both nameTextView and priceTv absent, the block exits
    // at nameTextView, so id holds R.id.nameTextView and the message names it.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root itself is cast here; this throws ClassCastException if the layout's top element
      // is not a ConstraintLayout.
      ConstraintLayout productView = (ConstraintLayout) rootView;

      return new ItemNewOrderHistoryProductBinding((ConstraintLayout) rootView, countTv,
          nameTextView, photoImageView, priceTv, productView);
    }
    // Turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
