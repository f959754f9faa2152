package ua.midanor.b2c.feature.chat.common.domain.model

/**
 * Role of the chat user; the app side decides it once for the whole feature.
 */
enum class UserRole(val value: String) {
    BUYER("buyer"),
    COMPANY("company"),
    MANAGER("manager"),
    SKK("skk"),
    NONE("none"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the role name case-insensitively; a null or unknown name gives UNKNOWN.
         */
        fun parse(value: String?): UserRole =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
