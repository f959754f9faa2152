/*
 * Wraps the bottom_sheet_dialog_single_select layout, a ConstraintLayout holding a title with a
 * Barrier, a close icon, a description, a text input, a RecyclerView list and a PromButton.
 * Callers get an instance from either inflate overload, or pass an existing tree to bind. bind
 * resolves all eight children in a fixed order and throws a NullPointerException naming the first
 * absent id, so every public field is set once an instance exists. The root is exposed only
 * through getRoot, not as a field.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.midanor.b2c.ui.R;
import ua.midanor.b2c.ui.buttons.PromButton;

public final class BottomSheetDialogSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromButton actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it to be present like any visible child.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetDialogSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromButton actionButton, @NonNull AppCompatImageView closeIcon,
      @NonNull TextView descriptionTextView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull RecyclerView itemList,
      @NonNull Barrier titleBarrier, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.descriptionTextView = descriptionTextView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.itemList = itemList;
    this.titleBarrier = titleBarrier;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_single_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSingleSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order. If closeIcon and itemList are both missing, the block breaks at
    // closeIcon and no later lookup runs. id was set to R.id.closeIcon just before its null check,
    // so the message names closeIcon.
    missingId: {
      id = R.id.actionButton;
      PromButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new BottomSheetDialogSingleSelectBinding((ConstraintLayout) rootView, actionButton,
          closeIcon, descriptionTextView, editText, inputLayout, itemList, titleBarrier,
          titleTextView);
    }
    // Converts the int id into its resource name so the exception text identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
