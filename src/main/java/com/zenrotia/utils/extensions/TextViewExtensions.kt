package com.zenrotia.utils.extensions

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Sets the typeface from a font resource (R.font.*); a font that cannot be loaded leaves the
 * default typeface.
 */
fun TextView.setFont(@FontRes fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}

/**
 * The text after each change, as long as the flow is collected; the watcher is removed when
 * collection stops.
 */
fun TextView.doAfterTextChangedFlow(): Flow<String?> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it?.toString()) }
    awaitClose { removeTextChangedListener(watcher) }
}
