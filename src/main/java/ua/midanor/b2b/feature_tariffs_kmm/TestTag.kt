/*
 * Holds constant test-tag strings for UI tests, grouped by screen section.
 */
package ua.midanor.b2b.feature_tariffs_kmm

object TestTag {
    object SpecialOffer {
        const val TAG_MENU_ITEM_MORE_TARIFFS = "miMoreTariffs"
    }
}
