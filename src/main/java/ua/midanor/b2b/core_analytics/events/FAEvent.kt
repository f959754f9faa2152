/*
 * Builds a named map of event parameters through chained put calls, each of which returns this
 * same instance. Every typed put first runs checkIfNotNull, which writes the "(not_set)" marker
 * for a null or blank value and skips the real write, so the key is present after the call either
 * way. Strings and numbers stored as text are cut to 99 characters. Booleans become "1"/"0"
 * strings or 1/0 ints, depending on the method. params hands out the live map as read-only, so
 * later puts show up through it.
 */
package ua.midanor.b2b.core_analytics.events

class FAEvent constructor(val name: String = "") {

    private val _params = mutableMapOf<String, Any?>()
    val params: Map<String, Any?>
        get() = _params

    fun putString(key: String, value: String?) = apply {
        if (checkIfNotNull(key, value)) {
            _params[key] = value?.take(MAX_PARAM_LENGTH)
        }
    }

    fun putString(key: String, value: Number?) = apply {
        if (checkIfNotNull(key, value)) {
            _params[key] = value?.toString()?.take(MAX_PARAM_LENGTH)
        }
    }

    /**
     * After the check the value is non-null, so false stores "0" and true stores "1".
     */
    fun putString(key: String, value: Boolean?) = apply {
        if (checkIfNotNull(key, value)) {
            _params[key] =
                if (value == true) "1" else "0"
        }
    }

    /**
     * Copies entries exactly as given, so these values get neither the not-set marker nor the
     * 99-character cut.
     */
    fun putAll(value: Map<String, Any?>?) = apply {
        if (value != null) {
            _params.putAll(value)
        }
    }

    fun putInt(key: String, value: Int?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = it
            }
        }
    }

    fun putInt(key: String, value: Boolean?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = if (it) 1 else 0
            }
        }
    }

    fun putBoolean(key: String, value: Boolean?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = it
            }
        }
    }

    fun putFloat(key: String, value: Float?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = it
            }
        }
    }

    /**
     * Narrows the double to Float, so extra precision is dropped before it is stored.
     */
    fun putFloat(key: String, value: Double?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = it.toFloat()
            }
        }
    }

    fun putDouble(key: String, value: Double?) = apply {
        if (checkIfNotNull(key, value)) {
            value?.let {
                _params[key] = it
            }
        }
    }

    /**
     * A string whose trim() is empty, such as "   ", gets "(not_set)" just like null. Returning
     * false leaves that marker in place of the value.
     */
    private fun checkIfNotNull(key: String, value: Any?): Boolean {
        if (value == null) {
            _params[key] = NO_SET
            return false
        }
        if (value is String && value.trim().isEmpty()) {
            _params[key] = NO_SET
            return false
        }

        return true
    }

    private companion object {
        /**
         * Applied with take, so a 150-character string keeps only its first 99 characters.
         */
        const val MAX_PARAM_LENGTH = 99

        const val NO_SET = "(not_set)"
    }
}
