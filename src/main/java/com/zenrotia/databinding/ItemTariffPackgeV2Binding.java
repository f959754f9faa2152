/*
 * Maps the item_tariff_packge_v2 layout onto typed final fields for a barrier, a button and seven
 * text views. inflate builds the view tree and hands it to bind; bind checks nine child ids one
 * after another and either returns a binding with every field set or throws naming the first id
 * that was absent. The ConstraintLayout root serves as both getRoot and clRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemTariffPackgeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBalance;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private ItemTariffPackgeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBalance, @NonNull Button btnBuy, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceValue, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.barrierBalance = barrierBalance;
    this.btnBuy = btnBuy;
    this.clRoot = clRoot;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams; attach it yourself or use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is what bind
    // needs; attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.item_tariff_packge_v2, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are by id in the order below; if an id occurs more than once among the descendants,
   * findChildViewById returns the first match it reaches.
   */
  @NonNull
  public static ItemTariffPackgeV2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If, say, tvGoodsCount is missing, barrierBalance through tvBalanceValue have been found, id
    // holds R.id.tvGoodsCount when the break lands, and tvPrice onward are not searched.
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

      // The root cast sits between lookups, so a wrong root type fails with ClassCastException
      // before any text view is looked up, even if one of them is also missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.tvGoodsCount;
      AppCompatTextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; rootView and clRoot receive the same
      // ConstraintLayout.
      return new ItemTariffPackgeV2Binding((ConstraintLayout) rootView, barrierBalance, btnBuy,
          clRoot, tvBalance, tvBalanceValue, tvGoodsCount, tvPrice, tvPriceValue, tvTitle,
          tvTotalPrice);
    }
    // Converts the numeric id into its resource name so the message reads as package:id/entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
