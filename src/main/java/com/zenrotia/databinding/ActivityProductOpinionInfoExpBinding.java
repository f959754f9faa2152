/*
 * Builds an object holding typed references to the root LinearLayout and the twenty-four
 * identified views of layout activity_product_opinion_info_exp. Callers get an instance in one of
 * two ways: inflate creates the tree and passes its root to bind, or bind is called directly on a
 * tree that already exists. bind looks up every child by resource id in a fixed order and creates
 * the object only when all of them are found. Otherwise it throws an exception naming the first id
 * it could not find. All fields are final, so a built instance keeps the same references for its
 * whole life.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityProductOpinionInfoExpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, reachable only through getRoot. Because bind casts it to
   * LinearLayout, the layout's top-level element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the id of the same name, with snake_case ids
   * turned into camelCase (for example, R.id.tv_description is stored in tvDescription). No field
   * can be null, because bind never calls the constructor while any lookup has failed.
   */
  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final MaterialEditText etMessage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlSendAction;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked; the constructor itself just stores them.
   */
  private ActivityProductOpinionInfoExpBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHeader, @NonNull MaterialEditText etMessage, @NonNull ImageView ivImage,
      @NonNull ImageView ivOther, @NonNull ImageView ivProduct, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llProduct,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlSendAction, @NonNull Button sendButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvOpinion, @NonNull TextView tvOrder, @NonNull TextView tvProduct,
      @NonNull TextView tvRatingLabel, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.ivOther = ivOther;
    this.ivProduct = ivProduct;
    this.llComments = llComments;
    this.llImage = llImage;
    this.llProduct = llProduct;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlSendAction = rlSendAction;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvProduct = tvProduct;
    this.tvRatingLabel = tvRatingLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a container, the inflater does not turn the layout_*
   * attributes on the root element into LayoutParams, so they take effect only after the caller
   * adds the root to a parent.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot to LayoutInflater and attaches by hand afterwards. With
   * true, inflate would return the parent instead of the layout root, and bind needs the layout
   * root. A non-null parent still decides which LayoutParams the root receives. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_opinion_info_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns either a complete binding or an exception, never a partly filled object, because the
   * constructor call is reached only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all twenty-four failure checks a single exit: break skips the return
    // and falls through to the throw, with id still holding the value set just before the lookup
    // that failed.
    missingId: {
      // Storing id before each search is what lets the error path report the right view.
      // ViewBindings.findChildViewById searches the views beneath rootView and does not match
      // rootView itself.
      id = R.id.cvHeader;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.etMessage;
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlSendAction;
      RelativeLayout rlSendAction = ViewBindings.findChildViewById(rootView, id);
      if (rlSendAction == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // bind was given a tree whose root is not a LinearLayout.
      return new ActivityProductOpinionInfoExpBinding((LinearLayout) rootView, cvHeader, etMessage,
          ivImage, ivOther, ivProduct, llComments, llImage, llProduct, progressBar, ratingBar,
          rlSendAction, sendButton, toolbar, toolbarBack, toolbarTitle, tvCompanyName,
          tvDescription, tvName, tvOpinion, tvOrder, tvProduct, tvRatingLabel, tvTime, tvTitle);
    }
    // Converts the integer id into its full resource name in package:type/entry form, so the
    // message names the XML id. For example, if tv_time is the first missing view, the message
    // ends with the name of R.id.tv_time rather than a number. The lookups stop at the first
    // failure, so only one id is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
