/*
 * Wraps AlertDialog.Builder in a DSL. dialog() creates a PromAlertDialog and runs the body, which
 * sets plain properties and calls positiveButton, negativeButton, setItems, setAdapter or
 * setSingleChoiceItems to attach nested config objects. Nothing reaches the builder until show()
 * runs. show() copies every non-null setting into the builder, creates and displays the dialog,
 * and keeps it for dismiss(). Each click callback stores the chosen index on its config object,
 * then runs with this wrapper as receiver.
 */
package ua.midanor.b2c.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ua.midanor.b2c.ui.R
import androidx.annotation.StyleRes

class PromAlertDialog(context: Context, themeResId: Int) {

    companion object {
        private const val DIALOG_TITLE_MAX_LINES = 5
    }

    var titleRes: Int? = null
    var title: String? = null
    var descriptionRes: Int? = null
    var description: String? = null
    var viewDialogRes: Int? = null
    var viewDialog: View? = null
    var isCancelable: Boolean? = null
    var itemAdapter: ItemAdapter? = null
    var listAdapter: SingleChoiceItem? = null
    var customTitle: View? = null
    /**
     * These are set through the positiveButton and negativeButton extensions, and PublishedApi
     * lets those inline functions write these internal fields.
     */
    @PublishedApi internal var positiveButton: Button? = null
    @PublishedApi internal var negativeButton: Button? = null
    @PublishedApi internal var item: Item? = null
    var onCancelListener: (PromAlertDialog.() -> Unit)? = null
    var onDismissListener: (PromAlertDialog.() -> Unit)? = null

    /**
     * There is one builder per instance, so a second show() adds settings on top of the ones
     * already applied.
     */
    private val dialogBuilder = AlertDialog.Builder(context, themeResId)
    private var promAlertDialog: AlertDialog? = null

    fun show() {
        // String values are applied after their resource counterparts, so when both are set the
        // string wins, e.g. title over titleRes and viewDialog over viewDialogRes.
        titleRes?.let { dialogBuilder.setTitle(it) }
        title?.let { dialogBuilder.setTitle(it) }
        descriptionRes?.let { dialogBuilder.setMessage(it) }
        description?.let { dialogBuilder.setMessage(it) }
        viewDialogRes?.let { dialogBuilder.setView(it) }
        viewDialog?.let { dialogBuilder.setView(it) }
        customTitle?.let { dialogBuilder.setCustomTitle(it) }
        isCancelable?.let { dialogBuilder.setCancelable(it) }

        // A button is added only when it has a label and a listener, and textResId is used over
        // text when both exist. The listener is read from the field at click time, not captured
        // here.
        positiveButton?.takeIf { button ->
            button.textResId != null || button.text != null
        }?.takeIf { positiveButton?.onClickListener != null }?.apply {
            textResId?.let { textResId ->
                dialogBuilder.setPositiveButton(textResId) { _, _ ->
                    positiveButton?.onClickListener?.invoke(this@PromAlertDialog)
                }
            } ?: text?.let { text ->
                dialogBuilder.setPositiveButton(text) { _, _ ->
                    positiveButton?.onClickListener?.invoke(this@PromAlertDialog)
                }
            }
        }

        negativeButton?.takeIf { button ->
            button.textResId != null || button.text != null
        }?.takeIf { negativeButton?.onClickListener != null }?.apply {
            textResId?.let { textResId ->
                dialogBuilder.setNegativeButton(textResId) { _, _ ->
                    negativeButton?.onClickListener?.invoke(this@PromAlertDialog)
                }
            } ?: text?.let { text ->
                dialogBuilder.setNegativeButton(text) { _, _ ->
                    negativeButton?.onClickListener?.invoke(this@PromAlertDialog)
                }
            }
        }

        // Tapping the third entry sets indexChoosing to 2 before the callback runs, so the
        // callback can read the choice from item.
        item?.let { textItem ->
            textItem.text?.let {
                textItem.onClickListener?.let {
                    dialogBuilder.setItems(textItem.text?.toTypedArray()) { _, value ->
                        item?.indexChoosing = value
                        item?.onClickListener?.invoke(this)
                    }
                }
            }
        }

        itemAdapter?.let { itemA ->
            itemA.itemAdapter?.let { adapter ->
                dialogBuilder.setAdapter(adapter) { _, itemIndex ->
                    this.itemAdapter?.indexChoosing = itemIndex
                    // This keeps the same order as the plain item list: store the index first,
                    // then run the callback.
                    this.itemAdapter?.onClickListener?.invoke(this)
                }
            }
        }

        // This whole block is skipped unless checkedItem is set. checkedItem is passed as the
        // initially selected position.
        listAdapter?.let { item ->
            item.singleItemAdapter?.let {
                item.checkedItem?.let {
                    val singleChoiceItems = listAdapter?.singleItemAdapter

                    dialogBuilder.setSingleChoiceItems(
                        singleChoiceItems, it
                    ) { _, index ->
                        listAdapter?.indexChoosing = index
                        listAdapter?.onClickListener?.invoke(this)
                    }
                }
            }
        }

        // These wrappers pass this PromAlertDialog, not the platform dialog, to the user
        // listeners.
        onCancelListener?.let {
            dialogBuilder.setOnCancelListener { onCancelListener?.invoke(this) }
        }

        onDismissListener?.let {
            dialogBuilder.setOnDismissListener { onDismissListener?.invoke(this) }
        }

        // The title view only exists once the dialog is shown, so its line limit is applied in the
        // show listener.
        promAlertDialog = dialogBuilder.create().apply {
            setOnShowListener {
                promAlertDialog?.findViewById<TextView>(R.id.alertTitle)
                    ?.setMaxLines(DIALOG_TITLE_MAX_LINES)
            }
        }
        promAlertDialog?.show()
    }

    /**
     * This does nothing before show() has created the dialog.
     */
    fun dismiss() {
        promAlertDialog?.dismiss()
    }

    /**
     * If both label fields are null, or the listener is null, show() leaves this button off the
     * dialog.
     */
    class Button {
        var textResId: Int? = null
        var text: String? = null
        var onClickListener: (PromAlertDialog.() -> Unit)? = null
    }

    class Item {
        var text: List<String>? = null
        var indexChoosing: Int? = null
        var onClickListener: (PromAlertDialog.() -> Unit)? = null
    }

    class ItemAdapter {
        var itemAdapter: ArrayAdapter<String>? = null
        var indexChoosing: Int? = null
        var onClickListener: (PromAlertDialog.() -> Unit)? = null
    }

    class SingleChoiceItem {
        var singleItemAdapter: ArrayAdapter<String>? = null
        var indexChoosing: Int? = null
        var checkedItem: Int? = null
        var onClickListener: (PromAlertDialog.() -> Unit)? = null
    }
}

/**
 * This only configures the dialog; the caller still has to call show() on the returned instance.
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
 * Each call replaces any earlier button config instead of merging into it, as the other extensions
 * below do for their own fields.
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

inline fun PromAlertDialog.setSingleChoiceItems(body: PromAlertDialog.SingleChoiceItem.() -> Unit): PromAlertDialog {
    listAdapter = PromAlertDialog.SingleChoiceItem().apply(body)
    return this
}
