package com.zenrotia.ui.orders.delivery.dynamic

import android.text.Editable
import com.zenrotia.utils.TextWatcherImpl
import java.util.Timer
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * Sends the string field's text to the schema through StringUpdateTask once typing has paused for
 * DELAY ms. Each change cancels the pending send; a cancelled Timer cannot be reused, so every
 * edit schedules on a new one.
 */
class StringTextWatcher(
    private var timer: Timer,
    private val helper: FieldHelper,
    private val field: DeliveryFieldViewModel
) : TextWatcherImpl() {

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        timer.cancel()
    }

    override fun afterTextChanged(text: Editable) {
        timer = Timer()
        timer.schedule(StringUpdateTask(text, helper, field), DELAY)
    }

    private companion object {
        const val DELAY = 700L
    }
}
