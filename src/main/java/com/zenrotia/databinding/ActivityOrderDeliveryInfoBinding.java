/*
 * Gives typed access to the activity_order_delivery_info layout under a RelativeLayout root. That
 * root holds a toolbar, a progress bar, a save button, two CardViews, a RecyclerView, two
 * ScrollViews and nine MaterialEditText inputs. Both inflate overloads build the tree from that
 * layout and pass it to bind. bind resolves 28 children by id, casts the root, and only then calls
 * the private constructor. Every public field is final and set once, so a binding refers to
 * exactly one view tree; a fresh tree needs a fresh bind or inflate call.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityOrderDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two CardViews with separate ids. bind requires both in every inflated tree, so no
   * layout variant may omit either.
   */
  @NonNull
  public final CardView cvFillFields;

  @NonNull
  public final CardView cvNotSupported;

  /**
   * A RelativeLayout located by id below the root, unlike the root field, which bind takes from
   * rootView itself by cast.
   */
  @NonNull
  public final RelativeLayout deliveryParentView;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final AppCompatImageView ivBrowser;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llNotSupported;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Two ScrollViews with separate ids. The binding holds both whatever their visibility, and bind
   * fails if either is absent.
   */
  @NonNull
  public final ScrollView rootDeliveryInfo;

  @NonNull
  public final ScrollView rootDeliveryList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * MaterialEditText comes from the com.rengwuxian.materialedittext library. As with every field,
   * the view inflated under this id must be of this class or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialEditText tvAddressCity;

  @NonNull
  public final MaterialEditText tvAddressRegion;

  @NonNull
  public final MaterialEditText tvAddressStreet;

  @NonNull
  public final MaterialEditText tvAddressZipCode;

  @NonNull
  public final TextView tvDeliveryHint;

  @NonNull
  public final TextView tvDeliveryText;

  @NonNull
  public final MaterialEditText tvEmail;

  @NonNull
  public final MaterialEditText tvFirstName;

  @NonNull
  public final MaterialEditText tvLastName;

  @NonNull
  public final MaterialEditText tvPhone;

  @NonNull
  public final MaterialEditText tvSecondName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * All 30 parameters are positional, and many share a type: nine MaterialEditText, six TextView,
   * two CardView, two ScrollView, two RelativeLayout besides the root. Swapping two arguments of
   * one type, such as tvFirstName and tvLastName, still compiles, so edits here and at the call in
   * bind must keep the same order.
   */
  private ActivityOrderDeliveryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFillFields, @NonNull CardView cvNotSupported,
      @NonNull RelativeLayout deliveryParentView, @NonNull RecyclerView deliveryRecyclerView,
      @NonNull AppCompatImageView ivBrowser, @NonNull ImageView ivDelivery,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llNotSupported,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull ScrollView rootDeliveryInfo, @NonNull ScrollView rootDeliveryList,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull MaterialEditText tvAddressCity,
      @NonNull MaterialEditText tvAddressRegion, @NonNull MaterialEditText tvAddressStreet,
      @NonNull MaterialEditText tvAddressZipCode, @NonNull TextView tvDeliveryHint,
      @NonNull TextView tvDeliveryText, @NonNull MaterialEditText tvEmail,
      @NonNull MaterialEditText tvFirstName, @NonNull MaterialEditText tvLastName,
      @NonNull MaterialEditText tvPhone, @NonNull MaterialEditText tvSecondName,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.cvFillFields = cvFillFields;
    this.cvNotSupported = cvNotSupported;
    this.deliveryParentView = deliveryParentView;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.ivBrowser = ivBrowser;
    this.ivDelivery = ivDelivery;
    this.llAddress = llAddress;
    this.llNotSupported = llNotSupported;
    this.progressBar = progressBar;
    this.root = root;
    this.rootDeliveryInfo = rootDeliveryInfo;
    this.rootDeliveryList = rootDeliveryList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAddressCity = tvAddressCity;
    this.tvAddressRegion = tvAddressRegion;
    this.tvAddressStreet = tvAddressStreet;
    this.tvAddressZipCode = tvAddressZipCode;
    this.tvDeliveryHint = tvDeliveryHint;
    this.tvDeliveryText = tvDeliveryText;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvSecondName = tvSecondName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout and returns the same object as the public
   * root field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because then it would return the parent and bind would
    // search from the wrong view. attachToParent is honoured by addView afterwards. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The 28 lookups run in field order and do not depend on each other. Reordering them only
      // changes which id is reported when more than one view is absent.
      id = R.id.cv_fill_fields;
      CardView cvFillFields = ViewBindings.findChildViewById(rootView, id);
      if (cvFillFields == null) {
        break missingId;
      }

      id = R.id.cv_not_supported;
      CardView cvNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (cvNotSupported == null) {
        break missingId;
      }

      id = R.id.deliveryParentView;
      RelativeLayout deliveryParentView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryParentView == null) {
        break missingId;
      }

      id = R.id.deliveryRecyclerView;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_browser;
      // AppCompatImageView here but plain ImageView for iv_delivery. The declared local type is
      // what the generic result is cast to, so changing a widget's class in the layout needs the
      // matching type change here, in the field and in the constructor.
      AppCompatImageView ivBrowser = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_not_supported;
      LinearLayout llNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (llNotSupported == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast follows nine successful lookups. A root that is not a RelativeLayout throws
      // ClassCastException at this point, and the nineteen later ids are never checked or
      // reported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.root_delivery_info;
      ScrollView rootDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.root_delivery_list;
      ScrollView rootDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (rootDeliveryList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The four address inputs are resolved back to back. If the whole address block is removed
      // from the layout, bind stops at tv_address_city and names only that id.
      id = R.id.tv_address_city;
      MaterialEditText tvAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_address_region;
      MaterialEditText tvAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRegion == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      MaterialEditText tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_address_zip_code;
      MaterialEditText tvAddressZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressZipCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_hint;
      TextView tvDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHint == null) {
        break missingId;
      }

      id = R.id.tv_delivery_text;
      TextView tvDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      MaterialEditText tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      MaterialEditText tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      MaterialEditText tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      // tv_text_1 and tv_text_2 are the last two lookups. A missing tv_text_2 is therefore
      // reported only after all 27 earlier views were found.
      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order. rootView is passed both as the private
      // rootView and, through the earlier cast, as root, so the two refer to one RelativeLayout.
      return new ActivityOrderDeliveryInfoBinding((RelativeLayout) rootView, cvFillFields,
          cvNotSupported, deliveryParentView, deliveryRecyclerView, ivBrowser, ivDelivery,
          llAddress, llNotSupported, progressBar, root, rootDeliveryInfo, rootDeliveryList,
          saveButton, toolbar, toolbarBack, toolbarTitle, tvAddressCity, tvAddressRegion,
          tvAddressStreet, tvAddressZipCode, tvDeliveryHint, tvDeliveryText, tvEmail, tvFirstName,
          tvLastName, tvPhone, tvSecondName, tvText1, tvText2);
    }
    // getResourceName gives the full "package:type/entry" form. If tv_phone is missing from the
    // com.zenrotia package, the message reads "Missing required view with ID:
    // com.zenrotia:id/tv_phone". The type is NullPointerException even though no null was
    // dereferenced. Callers catching it cannot tell which view is missing except from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
