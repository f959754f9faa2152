/*
 * Binds the activity_payment_card_list layout, a LinearLayout root with fourteen required
 * children: two Buttons, a CardView, four LinearLayouts, two ImageViews, a ProgressBar, a Toolbar
 * and three TextViews. The inflate overloads inflate the layout and pass its root to bind, which
 * runs fourteen id lookups in a fixed order. The first lookup that returns null ends the search
 * and causes a NullPointerException naming that id. Only when all fourteen succeed does bind call
 * the private constructor, so every public field of a returned binding is set.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityPaymentCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final CardView cvFinancePhone;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final ImageView ivEditPhone;

  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final LinearLayout llEmptyCard;

  @NonNull
  public final LinearLayout llPhoneCards;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Takes the views in the same order that bind finds them; only bind calls it.
   */
  private ActivityPaymentCardListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCard,
      @NonNull CardView cvFinancePhone, @NonNull LinearLayout emptyNetworkView,
      @NonNull ImageView ivEditPhone, @NonNull LinearLayout llCardList,
      @NonNull LinearLayout llEmptyCard, @NonNull LinearLayout llPhoneCards,
      @NonNull ProgressBar progressBar, @NonNull Button refreshButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle, @NonNull TextView tvAddCard,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.cvFinancePhone = cvFinancePhone;
    this.emptyNetworkView = emptyNetworkView;
    this.ivEditPhone = ivEditPhone;
    this.llCardList = llCardList;
    this.llEmptyCard = llEmptyCard;
    this.llPhoneCards = llPhoneCards;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAddCard = tvAddCard;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root. Attaching,
    // when requested, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_payment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup and read only after a break, so it always names the view whose
    // lookup failed.
    missingId: {
      id = R.id.btnAddCard;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.cvFinancePhone;
      CardView cvFinancePhone = ViewBindings.findChildViewById(rootView, id);
      if (cvFinancePhone == null) {
        break missingId;
      }

      // Every view here is required: a layout lacking emptyNetworkView makes bind throw, even
      // though btnAddCard and cvFinancePhone were found.
      id = R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = R.id.ivEditPhone;
      ImageView ivEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = R.id.llCardList;
      LinearLayout llCardList = ViewBindings.findChildViewById(rootView, id);
      if (llCardList == null) {
        break missingId;
      }

      id = R.id.llEmptyCard;
      LinearLayout llEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCard == null) {
        break missingId;
      }

      id = R.id.llPhoneCards;
      LinearLayout llPhoneCards = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCards == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // With thirteen ids present and only refreshButton missing, the break fires here and the
      // message names refreshButton; toolbar through tvPhoneNumber are never looked up.
      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_back is searched from the layout root, not from inside toolbar, so any position
      // under the root is found.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPaymentCardListBinding((LinearLayout) rootView, btnAddCard, cvFinancePhone,
          emptyNetworkView, ivEditPhone, llCardList, llEmptyCard, llPhoneCards, progressBar,
          refreshButton, toolbar, toolbarBack, toolbarTitle, tvAddCard, tvPhoneNumber);
    }
    // Converts the failing id to its resource name; the lookups above leave no other way to reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
