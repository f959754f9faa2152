/*
 * Keeps a custom pro-sale sum at or above its minimum as the user edits the amount field. Typing
 * cancels the fragment's shared timer. A value below the minimum schedules a reset to min_sum
 * after fragment.delay, and every edit is copied to the presenter's selected pro-sale when that is
 * a CustomSumModel. Because the timer lives on the fragment, any watcher sharing it cancels
 * another's pending reset.
 */
package com.zenrotia.ui.payments

import android.text.Editable
import android.util.Log
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.databinding.ItemProsaleCustomSumPaymentsBinding
import com.zenrotia.utils.TextWatcherImpl
import java.util.Timer
import java.util.TimerTask
import ua.midanor.b2b.core_kmm.ext.doubleFromString

class PromTariffPackageTextWatcher(
    private val customSum: CustomSumModel,
    private val fragment: PaymentsFragment,
    private val layout: ItemProsaleCustomSumPaymentsBinding
) : TextWatcherImpl() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Cancelling here drops a reset scheduled by an earlier short value, so the user can keep
        // typing past it.
        fragment.timer.cancel()
    }

    override fun afterTextChanged(text: Editable) {
        // Both sides are parsed as doubles. With min_sum "100", typing "50" fails the check and
        // schedules a reset, while "500" is stored directly.
        if (text.toString().doubleFromString() >= customSum.min_sum.doubleFromString()) {
            customSum.sum = text.toString()
        } else {
            // A sum below the minimum is reset to the minimum after a delay
            fragment.timer = Timer()
            // A fresh Timer is created above because a cancelled one rejects new tasks. The task
            // runs on the timer's background thread, so the field is updated through post on the
            // UI thread. The resulting setText fires this watcher again with the minimum, which
            // then passes the check.
            fragment.timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        customSum.sum = customSum.min_sum
                        layout.teCustomSum.post { layout.teCustomSum.setText(customSum.min_sum) }
                    } catch (e: Exception) {
                        Log.e("PlacementActivity", "keyWordsText.addTextChangedListener >>> ${e.message}")
                    }
                }
            }, fragment.delay)
        }
        // This also runs for short values, so the selected pro-sale briefly holds, for example,
        // "50" until the delayed reset writes "100" back through the field.
        if (fragment.presenter.selectedProSale != null && fragment.presenter.selectedProSale is CustomSumModel) {
            (fragment.presenter.selectedProSale as CustomSumModel).sum = text.toString()
        }
    }
}
