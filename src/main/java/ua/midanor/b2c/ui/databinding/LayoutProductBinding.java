/*
 * Binds the layout_product layout: a ConstraintLayout root with name, old price, price, quantity
 * and status texts plus a ShapeableImageView. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child by id into a public final field, or throws naming the
 * first id it could not find. The resulting object is a fixed set of view references and holds no
 * data of its own.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.midanor.b2c.ui.R;

public final class LayoutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ShapeableImageView valueIv;

  private LayoutProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView oldPriceTv, @NonNull TextView priceTv, @NonNull TextView quantityTv,
      @NonNull TextView statusTv, @NonNull ShapeableImageView valueIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.quantityTv = quantityTv;
    this.statusTv = statusTv;
    this.valueIv = valueIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build matching layout params. false defers
    // attaching, and the explicit addView below does it when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id first and then searches the root's descendants; this pairing lets the
      // error path report the right view.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.oldPriceTv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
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

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is assigned as ShapeableImageView without a
      // visible cast. A view with this id but of another type fails with ClassCastException at
      // this assignment, not with the missing-view error.
      id = R.id.valueIv;
      ShapeableImageView valueIv = ViewBindings.findChildViewById(rootView, id);
      if (valueIv == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, which is what makes the
      // @NonNull fields hold.
      return new LayoutProductBinding((ConstraintLayout) rootView, nameTv, oldPriceTv, priceTv,
          quantityTv, statusTv, valueIv);
    }
    // For example, if nameTv and oldPriceTv exist but priceTv does not, the break leaves id equal
    // to R.id.priceTv, and this message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
