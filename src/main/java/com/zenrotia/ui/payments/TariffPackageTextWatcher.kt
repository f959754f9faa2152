/*
 * Applies the same minimum-sum rule to an item in the pro-sale list. Edits at or above
 * item.min_sum are stored in item.sum. Lower values are reset to the minimum after fragment.delay
 * unless typing resumes, and every edit is mirrored to the presenter's selected pro-sale.
 */
package com.zenrotia.ui.payments

import android.text.Editable
import android.util.Log
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.databinding.ItemProsaleBinding
import com.zenrotia.utils.TextWatcherImpl
import java.util.Timer
import java.util.TimerTask
import ua.midanor.b2b.core_kmm.ext.doubleFromString

class TariffPackageTextWatcher(
    private val item: CustomSumModel,
    private val fragment: PaymentsFragment,
    private val layout: ItemProsaleBinding
) : TextWatcherImpl() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Stops any pending reset from an earlier edit, including one started by another watcher
        // that uses the same fragment timer.
        fragment.timer.cancel()
    }

    override fun afterTextChanged(text: Editable) {
        // With min_sum "20", input "25" is stored, while input "5" leaves item.sum unchanged until
        // the timer fires.
        if (text.toString().doubleFromString() >= item.min_sum.doubleFromString()) {
            item.sum = text.toString()
        } else {
            // A sum below the minimum is reset to the minimum after a delay
            fragment.timer = Timer()
            // A new Timer is needed because the one cancelled in onTextChanged cannot schedule
            // again.
            fragment.timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        item.sum = item.min_sum
                        // setText must run on the UI thread, hence post. The resulting change
                        // passes back through this watcher carrying the minimum value.
                        layout.teCustomSum.post { layout.teCustomSum.setText(item.min_sum) }
                    } catch (e: Exception) {
                        Log.e("PlacementActivity", "keyWordsText.addTextChangedListener >>> ${e.message}")
                    }
                }
            }, fragment.delay)
        }
        // Mirrors the raw text, not the corrected sum, so a short entry reaches the selected
        // pro-sale until the reset replaces it.
        if (fragment.presenter.selectedProSale != null && fragment.presenter.selectedProSale is CustomSumModel) {
            (fragment.presenter.selectedProSale as CustomSumModel).sum = text.toString()
        }
    }
}
