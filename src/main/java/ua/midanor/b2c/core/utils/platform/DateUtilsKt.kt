/*
 * Formats a timestamp as a long-style date string in the default locale and time zone.
 */
package ua.midanor.b2c.core.utils.platform

import java.text.DateFormat
import java.text.SimpleDateFormat

fun formatDateToString(dateLong: Long): String {
	// dateLong is in seconds
	return (DateFormat.getDateInstance(DateFormat.LONG) as SimpleDateFormat).format(dateLong * 1000)
}
