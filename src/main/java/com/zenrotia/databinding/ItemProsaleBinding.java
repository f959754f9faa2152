/*
 * Holds typed references into item_prosale: a check icon, two bordered rows, a MaterialEditText
 * for a custom sum and five text views. inflate builds the tree and forwards its root to bind,
 * which looks up the children in order and throws naming the first absent id. The root is exposed
 * twice, through getRoot and as rlProSaleItem.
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * A view binding class for the layout resource, item_prosale.
 */
public final class ItemProsaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBorder;

  @NonNull
  public final LinearLayout llBorderCustom;

  /**
   * Same object as rootView, not a separate child; bind takes it from the root cast, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlProSaleItem;

  /**
   * Typed as the library's MaterialEditText, so the layout must declare that class or a subclass
   * for the id teCustomSum, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialEditText teCustomSum;

  @NonNull
  public final TextView tvProSaleCustomText;

  @NonNull
  public final TextView tvProSaleNewSum;

  @NonNull
  public final TextView tvProSaleOldSum;

  @NonNull
  public final TextView tvProSaleText;

  @NonNull
  public final TextView tvProSaleTitle;

  private ItemProsaleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llBorder, @NonNull LinearLayout llBorderCustom,
      @NonNull RelativeLayout rlProSaleItem, @NonNull MaterialEditText teCustomSum,
      @NonNull TextView tvProSaleCustomText, @NonNull TextView tvProSaleNewSum,
      @NonNull TextView tvProSaleOldSum, @NonNull TextView tvProSaleText,
      @NonNull TextView tvProSaleTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llBorder = llBorder;
    this.llBorderCustom = llBorderCustom;
    this.rlProSaleItem = rlProSaleItem;
    this.teCustomSum = teCustomSum;
    this.tvProSaleCustomText = tvProSaleCustomText;
    this.tvProSaleNewSum = tvProSaleNewSum;
    this.tvProSaleOldSum = tvProSaleOldSum;
    this.tvProSaleText = tvProSaleText;
    this.tvProSaleTitle = tvProSaleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProsaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, never to the inflater; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_prosale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProsaleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the first missing id in it for the
    // message after the block.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llBorder;
      LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
        break missingId;
      }

      id = R.id.llBorderCustom;
      LinearLayout llBorderCustom = ViewBindings.findChildViewById(rootView, id);
      if (llBorderCustom == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root's own id could
      // not be found; the view is taken from the cast instead, with no null check needed.
      RelativeLayout rlProSaleItem = (RelativeLayout) rootView;

      id = R.id.teCustomSum;
      MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, id);
      if (teCustomSum == null) {
        break missingId;
      }

      id = R.id.tvProSaleCustomText;
      TextView tvProSaleCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleCustomText == null) {
        break missingId;
      }

      id = R.id.tvProSaleNewSum;
      TextView tvProSaleNewSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleNewSum == null) {
        break missingId;
      }

      id = R.id.tvProSaleOldSum;
      TextView tvProSaleOldSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleOldSum == null) {
        break missingId;
      }

      id = R.id.tvProSaleText;
      TextView tvProSaleText = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleText == null) {
        break missingId;
      }

      id = R.id.tvProSaleTitle;
      TextView tvProSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleTitle == null) {
        break missingId;
      }

      // The same cast root fills both rootView and rlProSaleItem; a root that is not a
      // RelativeLayout has already failed at the earlier cast, before the later lookups ran.
      return new ItemProsaleBinding((RelativeLayout) rootView, ivCheck, llBorder, llBorderCustom,
          rlProSaleItem, teCustomSum, tvProSaleCustomText, tvProSaleNewSum, tvProSaleOldSum,
          tvProSaleText, tvProSaleTitle);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
