/*
 * Binds the settings screen, whose root is a ScrollView, gathering its switches, radio controls,
 * account-phone card, buttons and labels into final fields from one inflated tree. inflate turns
 * the layout resource into views and hands the root to bind, which resolves each required id in a
 * fixed sequence. bind returns a fully populated instance or throws naming the first id it could
 * not find. The root is exposed both through getRoot and as svRoot, the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Generated Binding for [R.layout.fragment_settings]. */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object as svRoot; bind passes the cast root into both constructor slots.
   */
  @NotNull
  private final ScrollView rootView;

  @NotNull
  public final SwitchCompat chatSwitch;

  @NotNull
  public final CardView cvAccountPhone;

  @NotNull
  public final AppCompatButton deleteAccountBtn;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only the id is required.
   */
  @NotNull
  public final View dividerInChatSwitch;

  /**
   * Also typed as plain View and looked up only by R.id.divider_trashSwitch.
   */
  @NotNull
  public final View dividerTrashSwitch;

  @NotNull
  public final AppCompatImageView ivAccountEditPhone;

  /**
   * Bound from R.id.layout; the field name matches the id as written.
   */
  @NotNull
  public final LinearLayout layout;

  /**
   * Bound from R.id.ll_choice_start_screen; ids with underscores map to camel-case fields, so
   * renaming an id in the layout means changing the R.id reference in bind as well.
   */
  @NotNull
  public final LinearLayout llChoiceStartScreen;

  @NotNull
  public final LinearLayout llSwitches;

  @NotNull
  public final ProgressBar progress;

  @NotNull
  public final RadioButton rbOrders;

  @NotNull
  public final RadioButton rbStat;

  @NotNull
  public final RadioGroup rgChoice;

  /**
   * The root ScrollView itself, never searched for as a child.
   */
  @NotNull
  public final ScrollView svRoot;

  @NotNull
  public final SwitchCompat trashSwitch;

  @NotNull
  public final TextView tvAccountPhone;

  @NotNull
  public final TextView tvAccountPhoneLabel;

  @NotNull
  public final TextView tvAccountPhoneNumber;

  @NotNull
  public final TextView tvChoiceStartScreen;

  @NotNull
  public final TextView tvMessage;

  @NotNull
  public final TextView tvSettingsShop;

  /**
   * Private, so bind alone creates instances and only after all lookups succeed; every field is
   * then non-null.
   */
  private FragmentSettingsBinding(@NotNull ScrollView rootView, @NotNull SwitchCompat chatSwitch,
      @NotNull CardView cvAccountPhone, @NotNull AppCompatButton deleteAccountBtn,
      @NotNull View dividerInChatSwitch, @NotNull View dividerTrashSwitch,
      @NotNull AppCompatImageView ivAccountEditPhone, @NotNull LinearLayout layout,
      @NotNull LinearLayout llChoiceStartScreen, @NotNull LinearLayout llSwitches,
      @NotNull ProgressBar progress, @NotNull RadioButton rbOrders, @NotNull RadioButton rbStat,
      @NotNull RadioGroup rgChoice, @NotNull ScrollView svRoot, @NotNull SwitchCompat trashSwitch,
      @NotNull TextView tvAccountPhone, @NotNull TextView tvAccountPhoneLabel,
      @NotNull TextView tvAccountPhoneNumber, @NotNull TextView tvChoiceStartScreen,
      @NotNull TextView tvMessage, @NotNull TextView tvSettingsShop) {
    this.rootView = rootView;
    this.chatSwitch = chatSwitch;
    this.cvAccountPhone = cvAccountPhone;
    this.deleteAccountBtn = deleteAccountBtn;
    this.dividerInChatSwitch = dividerInChatSwitch;
    this.dividerTrashSwitch = dividerTrashSwitch;
    this.ivAccountEditPhone = ivAccountEditPhone;
    this.layout = layout;
    this.llChoiceStartScreen = llChoiceStartScreen;
    this.llSwitches = llSwitches;
    this.progress = progress;
    this.rbOrders = rbOrders;
    this.rbStat = rbStat;
    this.rgChoice = rgChoice;
    this.svRoot = svRoot;
    this.trashSwitch = trashSwitch;
    this.tvAccountPhone = tvAccountPhone;
    this.tvAccountPhoneLabel = tvAccountPhoneLabel;
    this.tvAccountPhoneNumber = tvAccountPhoneNumber;
    this.tvChoiceStartScreen = tvChoiceStartScreen;
    this.tvMessage = tvMessage;
    this.tvSettingsShop = tvSettingsShop;
  }

  @Override
  @NotNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentSettingsBinding inflate(@NotNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentSettingsBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below, which keeps bind working on the ScrollView
    // root rather than on parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentSettingsBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches rootView's descendants, so nested views such as the radio buttons
    // are found however deep they sit.
    missingId: {
      id = R.id.chatSwitch;
      SwitchCompat chatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitch == null) {
        break missingId;
      }

      id = R.id.cvAccountPhone;
      CardView cvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountPhone == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      AppCompatButton deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      // The id keeps its underscore while the local and field use camel case; both must change
      // together if the id is renamed.
      id = R.id.divider_inChatSwitch;
      View dividerInChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerInChatSwitch == null) {
        break missingId;
      }

      id = R.id.divider_trashSwitch;
      View dividerTrashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrashSwitch == null) {
        break missingId;
      }

      id = R.id.ivAccountEditPhone;
      AppCompatImageView ivAccountEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountEditPhone == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_choice_start_screen;
      LinearLayout llChoiceStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceStartScreen == null) {
        break missingId;
      }

      id = R.id.llSwitches;
      LinearLayout llSwitches = ViewBindings.findChildViewById(rootView, id);
      if (llSwitches == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rbOrders, rbStat and rgChoice are resolved separately; bind does not check that the
      // buttons belong to the group.
      id = R.id.rbOrders;
      RadioButton rbOrders = ViewBindings.findChildViewById(rootView, id);
      if (rbOrders == null) {
        break missingId;
      }

      id = R.id.rbStat;
      RadioButton rbStat = ViewBindings.findChildViewById(rootView, id);
      if (rbStat == null) {
        break missingId;
      }

      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      // The root cast sits between lookups, so any id missing above it is reported before a wrong
      // root type could throw ClassCastException, while ids missing below are reported only if the
      // cast succeeds.
      ScrollView svRoot = (ScrollView) rootView;

      id = R.id.trashSwitch;
      SwitchCompat trashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trashSwitch == null) {
        break missingId;
      }

      id = R.id.tv_account_phone;
      TextView tvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      id = R.id.tvAccountPhoneLabel;
      TextView tvAccountPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountPhoneNumber;
      TextView tvAccountPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_choice_start_screen;
      TextView tvChoiceStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceStartScreen == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_settings_shop;
      TextView tvSettingsShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsShop == null) {
        break missingId;
      }

      // svRoot is passed twice: once as the private root returned by getRoot and once as the
      // public svRoot field.
      return new FragmentSettingsBinding(svRoot, chatSwitch, cvAccountPhone, deleteAccountBtn,
          dividerInChatSwitch, dividerTrashSwitch, ivAccountEditPhone, layout, llChoiceStartScreen,
          llSwitches, progress, rbOrders, rbStat, rgChoice, svRoot, trashSwitch, tvAccountPhone,
          tvAccountPhoneLabel, tvAccountPhoneNumber, tvChoiceStartScreen, tvMessage, tvSettingsShop);
    }
    // Only reached after a null lookup; id holds that view's id. Example: with chatSwitch present
    // but cvAccountPhone absent, id is R.id.cvAccountPhone and the message ends in
    // id/cvAccountPhone. Later views stay unchecked until the first gap is filled.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
