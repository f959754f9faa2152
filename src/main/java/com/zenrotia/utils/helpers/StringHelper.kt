package com.zenrotia.utils.helpers

object StringHelper {

    /**
     * Drops the last character, e.g. the trailing comma of "a, b,"; an empty string stays empty.
     */
    @JvmStatic
    fun removeLastCh(str: String): String = str.dropLast(1)
}
