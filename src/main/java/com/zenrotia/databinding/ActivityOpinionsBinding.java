/*
 * Gives typed access to the activity_opinions layout: a RelativeLayout root holding two
 * FrameLayouts, a back ImageView, a ScrollView, two LinearLayouts, a toolbar and two TextViews.
 * The inflate overloads produce the tree and hand it to bind. bind resolves nine children by id in
 * field order, takes root from the tree's top view, and calls the private constructor only if
 * every lookup succeeded. On the first absent id it throws with that id's resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityOpinionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lvStatuses;

  /**
   * Set by casting rootView in bind, not found by id; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout sectionContainerLayout;

  @NonNull
  public final LinearLayout spinnerHeaderMain;

  @NonNull
  public final ScrollView svStatuses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private ActivityOpinionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivBack,
      @NonNull LinearLayout lvStatuses, @NonNull RelativeLayout root,
      @NonNull FrameLayout sectionContainerLayout, @NonNull LinearLayout spinnerHeaderMain,
      @NonNull ScrollView svStatuses, @NonNull Toolbar toolbar, @NonNull TextView tvLabel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.ivBack = ivBack;
    this.lvStatuses = lvStatuses;
    this.root = root;
    this.sectionContainerLayout = sectionContainerLayout;
    this.spinnerHeaderMain = spinnerHeaderMain;
    this.svStatuses = svStatuses;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always gets the
    // layout root. Setting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that at a break it still names the view that failed.
    // Each lookup is independent, so reordering them changes only which id is reported when
    // several are missing.
    missingId: {
      id = R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The local's declared type decides the cast of the generic result. If the view under ivBack
      // is not an ImageView, ClassCastException is thrown rather than the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_statuses;
      LinearLayout lvStatuses = ViewBindings.findChildViewById(rootView, id);
      if (lvStatuses == null) {
        break missingId;
      }

      // The cast runs after three lookups. If the root is not a RelativeLayout, ClassCastException
      // stops bind here, and the six later ids are never checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.section_container_layout;
      FrameLayout sectionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_header_main;
      LinearLayout spinnerHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeaderMain == null) {
        break missingId;
      }

      // svStatuses and lvStatuses are resolved separately. bind requires both ids to exist but
      // does not check how the two views are nested.
      id = R.id.svStatuses;
      ScrollView svStatuses = ViewBindings.findChildViewById(rootView, id);
      if (svStatuses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is passed twice, once cast as
      // the private root and once already cast as the public root, so both fields hold one object.
      return new ActivityOpinionsBinding((RelativeLayout) rootView, flBackground, ivBack,
          lvStatuses, root, sectionContainerLayout, spinnerHeaderMain, svStatuses, toolbar, tvLabel,
          tvName);
    }
    // Example: if flBackground, ivBack and lv_statuses resolve but section_container_layout does
    // not, id holds R.id.section_container_layout, the message names it, and the last five views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
