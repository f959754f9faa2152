/*
 * Turns a DateLabel into display text by mapping each of its five cases to a string resource,
 * passing the case's fields as format arguments.
 */
package com.zenrotia.utils.extensions

import android.content.Context
import com.zenrotia.R
import ua.midanor.b2b.core_kmm.date.DateLabel

fun DateLabel.getFormattedLabel(context: Context): String {
    return when (this) {
        is DateLabel.NowLabel -> context.getString(R.string.just_now_label)
        is DateLabel.MinutesLabel -> context.getString(R.string.min_ago_label, minutes)
        is DateLabel.TodayLabel -> context.getString(R.string.today_in_label, time)
        is DateLabel.YesterdayLabel -> context.getString(R.string.yesterday_in_label, time)
        is DateLabel.DateTimeLabel -> context.getString(R.string.date_in_time, date, time)
    }
}
