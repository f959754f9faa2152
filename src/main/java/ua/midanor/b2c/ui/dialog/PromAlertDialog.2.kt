package ua.midanor.b2c.ui.dialog

import android.content.Context
import androidx.annotation.StyleRes
import ua.midanor.b2c.ui.R

/**
 * Runs body on the new dialog and returns it. Nothing here shows the dialog.
 */
inline fun dialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.AppCompatAlertDialogStyle,
    body: PromAlertDialog.() -> Unit
): PromAlertDialog {
    val dialog = PromAlertDialog(context, themeResId)
    body(dialog)
    return dialog
}

/**
 * Each call builds a fresh Button, replacing any positive button set before.
 */
inline fun PromAlertDialog.positiveButton(body: PromAlertDialog.Button.() -> Unit): PromAlertDialog {
    positiveButton = PromAlertDialog.Button().apply(body)
    return this
}

inline fun PromAlertDialog.negativeButton(body: PromAlertDialog.Button.() -> Unit): PromAlertDialog {
    negativeButton = PromAlertDialog.Button().apply(body)
    return this
}

inline fun PromAlertDialog.setItems(body: PromAlertDialog.Item.() -> Unit): PromAlertDialog {
    item = PromAlertDialog.Item().apply(body)
    return this
}

inline fun PromAlertDialog.setAdapter(body: PromAlertDialog.ItemAdapter.() -> Unit): PromAlertDialog {
    itemAdapter = PromAlertDialog.ItemAdapter().apply(body)
    return this
}

/**
 * Single-choice items are stored in listAdapter, separate from item and itemAdapter.
 */
inline fun PromAlertDialog.setSingleChoiceItems(body: PromAlertDialog.SingleChoiceItem.() -> Unit): PromAlertDialog {
    listAdapter = PromAlertDialog.SingleChoiceItem().apply(body)
    return this
}
