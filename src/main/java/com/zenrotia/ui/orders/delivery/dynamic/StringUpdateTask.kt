/*
 * A TimerTask that sends the current text, unchanged, to the presenter's schema under the field's
 * key. Empty text sends "" so the field can be cleared, and nothing is sent while the schema is
 * null; because a Timer runs it, the update happens on the Timer's thread, not the UI thread.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.text.Editable
import android.util.Log
import java.util.TimerTask
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

class StringUpdateTask(
    private val text: Editable,
    private val helper: FieldHelper,
    private val field: DeliveryFieldViewModel
) : TimerTask() {

    override fun run() {
        try {
            if (text.isNotEmpty()) {
                helper.presenter.schema?.let { schema ->
                    helper.presenter.upDateSchema(
                        schema = schema,
                        pair = PairModel(key = field.key, value = text.toString()),
                        null,
                        false,
                        null,
                    )
                }
            } else {
                helper.presenter.schema?.let { schema ->
                    helper.presenter.upDateSchema(
                        schema = schema,
                        pair = PairModel(key = field.key, value = ""),
                        null,
                        false,
                        null,
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, because an exception escaping run() would end the
            // Timer's thread.
            Log.e("StreetNPActivity", "stringEt.addTextChangedListener >>> ${e.message}")
        }
    }

}
