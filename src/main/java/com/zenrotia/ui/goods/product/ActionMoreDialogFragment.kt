/*
 * Shows a bottom sheet of product actions (close, translate, copy, delete) on top of
 * ProductDetailsActivity. setupDialog inflates the sheet and attaches a callback to its
 * BottomSheetBehavior, so dragging the sheet to hidden dismisses the fragment. It also wires each
 * row to a method on the host activity, followed by dismiss.
 */
package com.zenrotia.ui.goods.product

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.R

class ActionMoreDialogFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG = "ActionMoreDialFrag"
        fun newInstance() = ActionMoreDialogFragment()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(requireContext(), R.layout.product_action_more_dialog_modal, null)
        dialog.setContentView(contentView)
        // The inflated view's parent is the sheet container inside a CoordinatorLayout, and its
        // layout params hold the BottomSheetBehavior needed to watch state changes.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        // The header row acts as the close control.
        val closeLl = contentView.findViewById<LinearLayout>(R.id.headerLl)
        val translateLl = contentView.findViewById<LinearLayout>(R.id.translateLl)
        val copyLl = contentView.findViewById<LinearLayout>(R.id.copyLl)
        val deleteLl = contentView.findViewById<LinearLayout>(R.id.deleteLl)

        closeLl.setOnClickListener {
            dismiss()
        }


        // If the host is not a ProductDetailsActivity, or the fragment is detached, the cast
        // throws. The error is logged and the sheet stays open, because dismiss is skipped.
        translateLl.setOnClickListener {
            try {
                (activity as ProductDetailsActivity).onTranslate()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "translateLl.setOnClickListener >>> ${e.message}")
            }
        }

        copyLl.setOnClickListener {
            try {
                (activity as ProductDetailsActivity).onCopy()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "copyLl.setOnClickListener >>> ${e.message}")
            }
        }

        // Only the activity's onDelete is called here; any confirmation is up to the activity.
        deleteLl.setOnClickListener {
            try {
                (activity as ProductDetailsActivity).onDelete()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "deleteLl.setOnClickListener >>> ${e.message}")
            }
        }

    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Only the hidden state dismisses the fragment; dragging or settling in any other
                // state leaves it open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        }
}
