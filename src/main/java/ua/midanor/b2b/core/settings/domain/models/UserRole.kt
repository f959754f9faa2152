/*
 * Each role constant carries its string form, and lookup by that string falls back to UNKNOWN.
 */
package ua.midanor.b2b.core.settings.domain.models

enum class UserRole(val value: String) {
    SUDO_SU("can_sudo_su"),
    COMPANY_OWNER("company_owner"),
    COMPANY_ADMIN("company_admin"),
    COMPANY_MANAGER("company_manager"),
    CONTENT_MANAGER("content_manager"),
    SEO_MANAGER("seo_manager"),
    PRO_SALE_MANAGER("prosale_manager"),
    UNKNOWN("");

    companion object {
        fun getUserRole(value: String): UserRole {
            // Linear scan over entries by exact, case-sensitive match; any string that matches no
            // role yields UNKNOWN.
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
