/*
 * Binds the activity_dispute_opinion layout, a tree of LinearLayout rows, TextViews, image views,
 * a RadioGroup, a MaterialEditText, two ScrollViews, a ProgressBar, a Toolbar and an
 * AppCompatButton. inflate builds the tree and hands its root to bind. bind finds twenty-two
 * children by id in a fixed order and only then calls the private constructor, so every public
 * field is non-null once a binding exists. The root RelativeLayout is stored twice: privately as
 * rootView for getRoot, and publicly as root. Any missing id ends bind with a NullPointerException
 * naming that id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityDisputeOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * fileActionLl, fileAttachLl and fileAttachedLl are three separate LinearLayouts held
   * independently, so each can be changed directly without walking the hierarchy from the root.
   */
  @NonNull
  public final LinearLayout fileActionLl;

  @NonNull
  public final TextView fileAttachBtn;

  @NonNull
  public final LinearLayout fileAttachLl;

  @NonNull
  public final TextView fileAttachTv;

  @NonNull
  public final LinearLayout fileAttachedLl;

  @NonNull
  public final AppCompatImageView fileDeleteIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final LinearLayout llDisabledChoice;

  @NonNull
  public final MaterialEditText noteEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgReasons;

  /**
   * Holds the same object as rootView, because bind passes its cast root into both constructor
   * slots; root and getRoot() therefore always return the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView rootCancellationInfo;

  @NonNull
  public final ScrollView rootCancellationList;

  /**
   * Typed as AppCompatButton, so the layout view with this id must be an AppCompatButton or
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarBack and toolbarTitle are looked up from rootView like any other child, not through
   * toolbar, so they are bound wherever they sit in the tree.
   */
  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCancellationText;

  @NonNull
  public final TextView tvCancellationTitle;

  @NonNull
  public final TextView tvChoiceIssue;

  @NonNull
  public final TextView tvWebIssue;

  private ActivityDisputeOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fileActionLl, @NonNull TextView fileAttachBtn,
      @NonNull LinearLayout fileAttachLl, @NonNull TextView fileAttachTv,
      @NonNull LinearLayout fileAttachedLl, @NonNull AppCompatImageView fileDeleteIv,
      @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull LinearLayout llDisabledChoice, @NonNull MaterialEditText noteEditText,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup rgReasons,
      @NonNull RelativeLayout root, @NonNull ScrollView rootCancellationInfo,
      @NonNull ScrollView rootCancellationList, @NonNull AppCompatButton saveButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCancellationText,
      @NonNull TextView tvCancellationTitle, @NonNull TextView tvChoiceIssue,
      @NonNull TextView tvWebIssue) {
    this.rootView = rootView;
    this.fileActionLl = fileActionLl;
    this.fileAttachBtn = fileAttachBtn;
    this.fileAttachLl = fileAttachLl;
    this.fileAttachTv = fileAttachTv;
    this.fileAttachedLl = fileAttachedLl;
    this.fileDeleteIv = fileDeleteIv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.llDisabledChoice = llDisabledChoice;
    this.noteEditText = noteEditText;
    this.progressBar = progressBar;
    this.rgReasons = rgReasons;
    this.root = root;
    this.rootCancellationInfo = rootCancellationInfo;
    this.rootCancellationList = rootCancellationList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvCancellationText = tvCancellationText;
    this.tvCancellationTitle = tvCancellationTitle;
    this.tvChoiceIssue = tvChoiceIssue;
    this.tvWebIssue = tvWebIssue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisputeOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root's layout_ attributes then lack a
    // container to resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false and attaching is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dispute_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisputeOpinionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each lookup either assigns the next view or breaks with id naming the absent one; because
    // the block ends in a return, control falls past it only through a break.
    missingId: {
      id = R.id.fileActionLl;
      // Lookups follow the order of the constructor parameters, so when two ids are missing only
      // the earlier one is reported, for example fileAttachTv rather than noteEditText.
      LinearLayout fileActionLl = ViewBindings.findChildViewById(rootView, id);
      if (fileActionLl == null) {
        break missingId;
      }

      id = R.id.fileAttachBtn;
      TextView fileAttachBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachBtn == null) {
        break missingId;
      }

      id = R.id.fileAttachLl;
      LinearLayout fileAttachLl = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachLl == null) {
        break missingId;
      }

      id = R.id.fileAttachTv;
      TextView fileAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachTv == null) {
        break missingId;
      }

      id = R.id.fileAttachedLl;
      LinearLayout fileAttachedLl = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachedLl == null) {
        break missingId;
      }

      id = R.id.fileDeleteIv;
      AppCompatImageView fileDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteIv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.llDisabledChoice;
      LinearLayout llDisabledChoice = ViewBindings.findChildViewById(rootView, id);
      if (llDisabledChoice == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rg_reasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // The cast sits mid-sequence, after the first twelve lookups; a root that is not a
      // RelativeLayout throws ClassCastException here before the ten remaining ids are checked, so
      // a later missing view goes unreported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.root_cancellation_info;
      ScrollView rootCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationInfo == null) {
        break missingId;
      }

      id = R.id.root_cancellation_list;
      ScrollView rootCancellationList = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_cancellation_text;
      TextView tvCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationText == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_title;
      TextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTitle == null) {
        break missingId;
      }

      id = R.id.tvChoiceIssue;
      TextView tvChoiceIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceIssue == null) {
        break missingId;
      }

      id = R.id.tvWebIssue;
      TextView tvWebIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvWebIssue == null) {
        break missingId;
      }

      // root fills both the rootView and the root parameter, so the constructor takes twenty-four
      // view arguments that refer to twenty-three distinct objects.
      return new ActivityDisputeOpinionBinding(root, fileActionLl, fileAttachBtn, fileAttachLl,
          fileAttachTv, fileAttachedLl, fileDeleteIv, fileNameTv, fileSizeTv, llDisabledChoice,
          noteEditText, progressBar, rgReasons, root, rootCancellationInfo, rootCancellationList,
          saveButton, toolbar, toolbarBack, toolbarTitle, tvCancellationText, tvCancellationTitle,
          tvChoiceIssue, tvWebIssue);
    }
    // Reached only through a break; for example, with toolbar_back absent, id is R.id.toolbar_back
    // when the block exits, so the message ends with the package:id/toolbar_back name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
