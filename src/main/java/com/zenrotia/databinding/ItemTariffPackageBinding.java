/*
 * Turns the item_tariff_package layout into typed, final view references. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order and throws at the first
 * one not found, naming that id. Instances come only from bind through the private constructor, so
 * every field of a returned binding holds a view. clRoot is not a separate child: it is the root
 * itself, the same object getRoot returns.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemTariffPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBalance;

  @NonNull
  public final Button btnBuy;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivTariff;

  @NonNull
  public final LinearLayout llTariffDetails;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private ItemTariffPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBalance, @NonNull Button btnBuy, @NonNull ConstraintLayout clRoot,
      @NonNull View divider, @NonNull AppCompatImageView ivTariff,
      @NonNull LinearLayout llTariffDetails, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceValue, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceValue, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.barrierBalance = barrierBalance;
    this.btnBuy = btnBuy;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivTariff = ivTariff;
    this.llTariffDetails = llTariffDetails;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the inflater no container to build LayoutParams from, so the root's
   * layout_ attributes in the XML are dropped and the view comes back detached.
   */
  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; parent is still passed so the
    // inflater can derive the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.item_tariff_package, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException; addView with no
    // index appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child makes this throw with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTariffPackageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the labelled block, skipping the remaining lookups and the
    // return, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.barrierBalance;
      Barrier barrierBalance = ViewBindings.findChildViewById(rootView, id);
      if (barrierBalance == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's descendants; a root that
      // is not a ConstraintLayout throws ClassCastException here, before divider and the later ids
      // are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivTariff;
      AppCompatImageView ivTariff = ViewBindings.findChildViewById(rootView, id);
      if (ivTariff == null) {
        break missingId;
      }

      id = R.id.llTariffDetails;
      LinearLayout llTariffDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTariffDetails == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      AppCompatTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root is passed twice, as rootView
      // and as clRoot.
      return new ItemTariffPackageBinding((ConstraintLayout) rootView, barrierBalance, btnBuy,
          clRoot, divider, ivTariff, llTariffDetails, tvBalance, tvBalanceValue, tvPrice,
          tvPriceValue, tvTotalPrice);
    }
    // getResourceName gives a package:type/entry name, so with barrierBalance present and btnBuy
    // absent the message ends in id/btnBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
