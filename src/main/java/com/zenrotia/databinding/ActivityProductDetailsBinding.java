/*
 * Binds the views of the activity_product_details layout into one object, so callers reach them
 * through typed fields. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up fourteen child views by id in a fixed order and takes the root
 * itself by cast, not by lookup. It then hands everything to the private constructor, and the
 * first id with no matching view aborts with a NullPointerException naming it. The fields are
 * final and set once, so later changes to the tree do not update the binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Private top of the tree that getRoot returns. The public field root below holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout helpActionView;

  @NonNull
  public final TextView helpClose;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout llHandleProduct;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Both RecyclerViews come back exactly as inflated. bind sets no adapter or layout manager on
   * either of them.
   */
  @NonNull
  public final RecyclerView recyclerViewProductPreferences;

  @NonNull
  public final RecyclerView recyclerViewSlidePictures;

  /**
   * bind casts the root into this field rather than looking it up, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialEditText textProductCode;

  @NonNull
  public final MaterialEditText textProductName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every binding passes through bind and its checks.
   */
  private ActivityProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout helpActionView, @NonNull TextView helpClose,
      @NonNull TextView helpText, @NonNull LinearLayout llHandleProduct,
      @NonNull NestedScrollView nsView, @NonNull Button previewButton,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewProductPreferences,
      @NonNull RecyclerView recyclerViewSlidePictures, @NonNull RelativeLayout root,
      @NonNull Button saveButton, @NonNull MaterialEditText textProductCode,
      @NonNull MaterialEditText textProductName, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.helpActionView = helpActionView;
    this.helpClose = helpClose;
    this.helpText = helpText;
    this.llHandleProduct = llHandleProduct;
    this.nsView = nsView;
    this.previewButton = previewButton;
    this.progress = progress;
    this.recyclerViewProductPreferences = recyclerViewProductPreferences;
    this.recyclerViewSlidePictures = recyclerViewSlidePictures;
    this.root = root;
    this.saveButton = saveButton;
    this.textProductCode = textProductCode;
    this.textProductName = textProductName;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params, and the
    // layout's own root is returned for bind to search.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order. If helpClose and tvEmpty were both absent,
      // only helpClose would appear in the message.
      id = R.id.helpActionView;
      RelativeLayout helpActionView = ViewBindings.findChildViewById(rootView, id);
      if (helpActionView == null) {
        break missingId;
      }

      id = R.id.helpClose;
      TextView helpClose = ViewBindings.findChildViewById(rootView, id);
      if (helpClose == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.ll_handle_product;
      LinearLayout llHandleProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHandleProduct == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.previewButton;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductPreferences;
      RecyclerView recyclerViewProductPreferences = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductPreferences == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlidePictures;
      RecyclerView recyclerViewSlidePictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlidePictures == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only beneath it, so it is
      // taken by cast. A root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textProductCode;
      MaterialEditText textProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textProductCode == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialEditText textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The first two RelativeLayout arguments
      // are the same view, stored as both rootView and root.
      return new ActivityProductDetailsBinding((RelativeLayout) rootView, helpActionView, helpClose,
          helpText, llHandleProduct, nsView, previewButton, progress, recyclerViewProductPreferences,
          recyclerViewSlidePictures, root, saveButton, textProductCode, textProductName, toolbar,
          tvEmpty);
    }
    // id holds the id of the lookup that failed. getResourceName gives its package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
