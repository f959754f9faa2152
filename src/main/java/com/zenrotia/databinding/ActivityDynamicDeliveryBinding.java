/*
 * Inflates or wraps the activity_dynamic_delivery layout and exposes 20 typed, final view
 * references: the top RelativeLayout twice, as root and through getRoot, and 19 descendants found
 * by id. Both inflate overloads funnel into bind, which looks each id up in a fixed order. It then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Construction happens only after every lookup succeeds, so any instance holds all
 * references non-null, all tied to the one view tree passed to bind.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.TwoTabSelectView;
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryView;

public final class ActivityDynamicDeliveryBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and reached through getRoot, which returns it
   * typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addENBtn;

  @NonNull
  public final CardView addENCv;

  @NonNull
  public final CardView addTtnNpCv;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final AppCompatTextView deliveryTv;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final FreeDeliveryView freeDelivery;

  @NonNull
  public final AppCompatButton generateBtn;

  @NonNull
  public final LinearLayout generateOrSaveENLl;

  @NonNull
  public final CardView headerTtnNpCv;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button refreshButton;

  /**
   * Same object as rootView: bind fills it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final LinearLayout schemeMainViewLl;

  @NonNull
  public final CardView switchAddOrGenerateTtnNpCv;

  @NonNull
  public final TwoTabSelectView switchAddOrGenerateTtnNpSv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialEditText ttnNpEt;

  private ActivityDynamicDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button addENBtn,
      @NonNull CardView addENCv, @NonNull CardView addTtnNpCv, @NonNull ImageView deliveryIv,
      @NonNull AppCompatTextView deliveryTv, @NonNull LinearLayout emptyNetworkView,
      @NonNull FreeDeliveryView freeDelivery, @NonNull AppCompatButton generateBtn,
      @NonNull LinearLayout generateOrSaveENLl, @NonNull CardView headerTtnNpCv,
      @NonNull ScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull Button refreshButton, @NonNull RelativeLayout root, @NonNull AppCompatButton saveBtn,
      @NonNull LinearLayout schemeMainViewLl, @NonNull CardView switchAddOrGenerateTtnNpCv,
      @NonNull TwoTabSelectView switchAddOrGenerateTtnNpSv, @NonNull Toolbar toolbar,
      @NonNull MaterialEditText ttnNpEt) {
    this.rootView = rootView;
    this.addENBtn = addENBtn;
    this.addENCv = addENCv;
    this.addTtnNpCv = addTtnNpCv;
    this.deliveryIv = deliveryIv;
    this.deliveryTv = deliveryTv;
    this.emptyNetworkView = emptyNetworkView;
    this.freeDelivery = freeDelivery;
    this.generateBtn = generateBtn;
    this.generateOrSaveENLl = generateOrSaveENLl;
    this.headerTtnNpCv = headerTtnNpCv;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.root = root;
    this.saveBtn = saveBtn;
    this.schemeMainViewLl = schemeMainViewLl;
    this.switchAddOrGenerateTtnNpCv = switchAddOrGenerateTtnNpCv;
    this.switchAddOrGenerateTtnNpSv = switchAddOrGenerateTtnNpSv;
    this.toolbar = toolbar;
    this.ttnNpEt = ttnNpEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top view has no parent to resolve its layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the top view gets layout params from it; attach stays false
    // here so inflate returns the new view itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the view that was not found; leaving the block by a break reaches only the throw
    // below.
    missingId: {
      id = R.id.addENBtn;
      // Lookups run in this fixed order and stop at the first miss, so later views are never
      // checked; for example, if addENBtn exists but addENCv does not, the break happens with id
      // equal to R.id.addENCv.
      Button addENBtn = ViewBindings.findChildViewById(rootView, id);
      if (addENBtn == null) {
        break missingId;
      }

      id = R.id.addENCv;
      CardView addENCv = ViewBindings.findChildViewById(rootView, id);
      if (addENCv == null) {
        break missingId;
      }

      id = R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = R.id.deliveryIv;
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = R.id.deliveryTv;
      AppCompatTextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = R.id.freeDelivery;
      FreeDeliveryView freeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (freeDelivery == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      AppCompatButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.generateOrSaveENLl;
      LinearLayout generateOrSaveENLl = ViewBindings.findChildViewById(rootView, id);
      if (generateOrSaveENLl == null) {
        break missingId;
      }

      id = R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The top view itself fills root, with no id lookup; if rootView is not a RelativeLayout
      // this cast throws ClassCastException, but only after the 13 lookups above have all
      // succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.schemeMainViewLl;
      LinearLayout schemeMainViewLl = ViewBindings.findChildViewById(rootView, id);
      if (schemeMainViewLl == null) {
        break missingId;
      }

      id = R.id.switchAddOrGenerateTtnNpCv;
      CardView switchAddOrGenerateTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpCv == null) {
        break missingId;
      }

      id = R.id.switchAddOrGenerateTtnNpSv;
      TwoTabSelectView switchAddOrGenerateTtnNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpSv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ttnNpEt;
      MaterialEditText ttnNpEt = ViewBindings.findChildViewById(rootView, id);
      if (ttnNpEt == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; rootView and root are the same object, cast
      // twice.
      return new ActivityDynamicDeliveryBinding((RelativeLayout) rootView, addENBtn, addENCv,
          addTtnNpCv, deliveryIv, deliveryTv, emptyNetworkView, freeDelivery, generateBtn,
          generateOrSaveENLl, headerTtnNpCv, nestedScrollView, progressBar, refreshButton, root,
          saveBtn, schemeMainViewLl, switchAddOrGenerateTtnNpCv, switchAddOrGenerateTtnNpSv,
          toolbar, ttnNpEt);
    }
    // Turns the id left by the failed lookup into its full resource name, in package:type/entry
    // form ending in id/saveBtn when saveBtn was the miss, and reports it as a
    // NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
