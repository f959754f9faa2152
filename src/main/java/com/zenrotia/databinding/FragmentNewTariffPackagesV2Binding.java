/*
 * Exposes the views of a second tariff-packages layout rooted in a FrameLayout. They include a
 * scroll container, a prompt image, an information panel, five text views and a ViewPager2. Both
 * inflate overloads end in bind. bind checks each required id in a fixed order and creates the
 * instance only when every view is present. The first miss stops the checks and is reported by
 * name in the exception.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrotia.R;

public final class FragmentNewTariffPackagesV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatImageView ivPrompt;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final AppCompatTextView tvCatalogInfoLabel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMobAppLabel;

  @NonNull
  public final AppCompatTextView tvMoreGoods;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so all nine children reach here already non-null. The instance keeps
   * them in public final fields that never change afterwards.
   */
  private FragmentNewTariffPackagesV2Binding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView content, @NonNull AppCompatImageView ivPrompt,
      @NonNull LinearLayout llInformation, @NonNull AppCompatTextView tvCatalogInfoLabel,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvMobAppLabel, @NonNull AppCompatTextView tvMoreGoods,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.ivPrompt = ivPrompt;
    this.llInformation = llInformation;
    this.tvCatalogInfoLabel = tvCatalogInfoLabel;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvMobAppLabel = tvMobAppLabel;
    this.tvMoreGoods = tvMoreGoods;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to inflate is always false, and attaching is done by hand with addView. A
   * true attachToParent therefore needs a non-null parent, while a null parent simply gives a
   * detached view.
   */
  @NonNull
  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_tariff_packages_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTariffPackagesV2Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its value outlives a break, and the failing id is
    // still known when the message is built.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      AppCompatImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.llInformation;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.tvCatalogInfoLabel;
      AppCompatTextView tvCatalogInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMobAppLabel;
      AppCompatTextView tvMobAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobAppLabel == null) {
        break missingId;
      }

      id = R.id.tvMoreGoods;
      AppCompatTextView tvMoreGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGoods == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the first place the root's type is checked. A root that is not a FrameLayout gets
      // through all nine lookups and then throws ClassCastException.
      return new FragmentNewTariffPackagesV2Binding((FrameLayout) rootView, content, ivPrompt,
          llInformation, tvCatalogInfoLabel, tvDescription, tvDetails, tvMobAppLabel, tvMoreGoods,
          viewPager);
    }
    // If tvCatalogInfoLabel and tvMoreGoods are both missing, only tvCatalogInfoLabel appears in
    // the message. It is checked earlier, and the break skips every lookup after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
