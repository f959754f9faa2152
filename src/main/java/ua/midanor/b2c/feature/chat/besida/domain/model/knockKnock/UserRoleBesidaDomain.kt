package ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock

enum class UserRoleBesidaDomain(
    val role: String,
) {
    BUYER("buyer"),
    MANAGER("manager"),
    SKK("skk"),
    COMPANY("company"),
    UNKNOWN("unknown"),
    NONE("none");

    /**
     * Get opponent's role.
     *
     * Different for each side.
     * If client is [BUYER] than opponent is [COMPANY].
     * Is manager is [MANAGER] than opponent is [BUYER] etc.
     */
    fun opponentRole(): UserRoleBesidaDomain = when (this) {
        BUYER -> COMPANY
        MANAGER -> BUYER
        SKK -> BUYER
        COMPANY -> BUYER
        // NONE and UNKNOWN map to themselves; every other role maps to BUYER or COMPANY, and only
        // BUYER maps to COMPANY.
        NONE -> NONE
        UNKNOWN -> UNKNOWN
    }
}
