/*
 * Finds the bottom sheet behaviour behind a dialog fragment and adapts a lambda to state-change
 * callbacks.
 */
package ua.midanor.b2c.ui.extensions

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.behavior(): BottomSheetBehavior<*> {
    // The cast to a non-null FrameLayout throws if the dialog is not created yet or lacks the
    // design sheet view.
    return BottomSheetBehavior.from(
        dialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout
    )
}

fun BottomSheetBehavior<*>.onStateChanged(body: (bottomSheet: View, newState: Int) -> Unit) {
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = body(bottomSheet, newState)
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
    // setBottomSheetCallback replaces any earlier callback, so only the latest body runs, and
    // slide events are ignored.
    setBottomSheetCallback(callback)
}
