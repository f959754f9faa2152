/*
 * Gives empty bodies for all three TextWatcher callbacks, so subclasses override only the ones
 * they need.
 */
package com.zenrotia.utils

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherImpl : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(text: Editable) {}
    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
}
