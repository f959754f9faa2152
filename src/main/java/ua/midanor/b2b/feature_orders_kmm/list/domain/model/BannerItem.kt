/*
 * Models the two banner kinds an orders list can show: credit notices with a kind, plain text and
 * attributed text, and sale notices with a kind, text and an optional caption.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

sealed class BannerItem: OrdersListModel {

    data class CreditItem(
        val kind: Kind,
        val text: String,
        val attributedText: String
    ): BannerItem() {

        enum class Kind{
            CREDIT_ALLOWED,
            CREDIT_AMOUNT_OFF_LIMIT,
            CREDIT_DAYS_OFF_LIMIT
        }

    }

    data class ProSaleItem(
        val kind: Kind,
        val captionText: String?,
        val text: String
    ): BannerItem() {

        enum class Kind {
            PACKAGE_NON_PAID,
            PACKAGE_TEST_COMPLETION,
            PACKAGE_COMPLETION
        }

    }

}
