/*
 * Holds the views of a tariff-packages screen rooted in a FrameLayout. They are a scrollable
 * content area, two images, a progress bar, a tab strip, two texts and a ViewPager2. The inflate
 * overloads create that layout and pass the root to bind. bind finds each child by id, builds the
 * instance only when all eight are present, and otherwise throws with the name of the first
 * missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public final class FragmentNewTariffPackagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final AppCompatImageView ivPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlGoodsCount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance exists only after bind has found and null-checked all eight views.
   */
  private FragmentNewTariffPackagesBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView content, @NonNull AppCompatImageView ivPackage,
      @NonNull AppCompatImageView ivPrompt, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tlGoodsCount, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDetails, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.ivPackage = ivPackage;
    this.ivPrompt = ivPrompt;
    this.progressBar = progressBar;
    this.tlGoodsCount = tlGoodsCount;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view by itself. The view is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_tariff_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTariffPackagesBinding bind(@NonNull View rootView) {
    // This is assigned before every lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      AppCompatImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      AppCompatImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlGoodsCount;
      TabLayout tlGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tlGoodsCount == null) {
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

      // This is the last lookup. A layout that lacks only viewPager passes seven checks, still
      // throws, and its message names viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all the lookups have succeeded. If the root is not a
      // FrameLayout, the result is ClassCastException, not the missing-view exception.
      return new FragmentNewTariffPackagesBinding((FrameLayout) rootView, content, ivPackage,
          ivPrompt, progressBar, tlGoodsCount, tvDescription, tvDetails, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the failed id. That name is added
    // to the message of the NullPointerException thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
