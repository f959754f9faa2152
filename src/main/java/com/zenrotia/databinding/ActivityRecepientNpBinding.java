/*
 * Builds an object holding typed references to the root LinearLayout of layout
 * activity_recepient_np and its eight identified views: a button, four MaterialEditText fields and
 * three toolbar views. inflate creates the tree and passes it to bind. bind checks every id and
 * then returns the object, or throws for the first id it cannot find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityRecepientNpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It is cast to LinearLayout there and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addRecipientBtn;

  @NonNull
  public final MaterialEditText firstNameEt;

  @NonNull
  public final MaterialEditText lastNameEt;

  @NonNull
  public final MaterialEditText phoneEt;

  @NonNull
  public final MaterialEditText secondNameEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after all eight views have been
   * found; the constructor only stores them.
   */
  private ActivityRecepientNpBinding(@NonNull LinearLayout rootView,
      @NonNull Button addRecipientBtn, @NonNull MaterialEditText firstNameEt,
      @NonNull MaterialEditText lastNameEt, @NonNull MaterialEditText phoneEt,
      @NonNull MaterialEditText secondNameEt, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.phoneEt = phoneEt;
    this.secondNameEt = secondNameEt;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecepientNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, not the parent. It
   * then adds the root to the parent itself when asked. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRecepientNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recepient_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all eight references set or throws NullPointerException; it
   * never returns a partial result.
   */
  @NonNull
  public static ActivityRecepientNpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor and leaves id equal
    // to the id that was being searched for.
    missingId: {
      id = R.id.addRecipientBtn;
      Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      MaterialEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      MaterialEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      MaterialEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.secondNameEt;
      MaterialEditText secondNameEt = ViewBindings.findChildViewById(rootView, id);
      if (secondNameEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id toolbar_back fills the camelCase field toolbarBack. Lookups use
      // ViewBindings.findChildViewById, which searches beneath rootView and does not test rootView
      // itself.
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

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityRecepientNpBinding((LinearLayout) rootView, addRecipientBtn, firstNameEt,
          lastNameEt, phoneEt, secondNameEt, toolbar, toolbarBack, toolbarTitle);
    }
    // Turns the integer id into its package:type/entry resource name for the message. Because
    // lookups stop at the first null, the message names only the earliest missing id in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
