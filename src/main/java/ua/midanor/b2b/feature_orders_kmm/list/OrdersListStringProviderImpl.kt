/*
 * Implements OrdersListStringProvider by reading string and plural resources from the given
 * Context. Plain labels come straight from string resources. Day counts go through the count_days
 * plural, and credit banners format the balance, day text and attributed text into one of three
 * resource templates.
 */
package ua.midanor.b2b.feature_orders_kmm.list

import android.content.Context
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.ui.extensions.getQuantityString

class OrdersListStringProviderImpl(private val context: Context) : OrdersListStringProvider {

    override fun getTodayString(): String = context.getString(R.string.orders_list_today)

    override fun getYesterdayString(): String = context.getString(R.string.orders_list_yesterday)

    /**
     * Uses the shared something_wrong resource rather than an orders_list string, so its wording
     * follows whatever other screens show for that key.
     */
    override fun getDefaultErrorString(): String = context.getString(R.string.something_wrong)

    override fun getPackageNonPaidText(): String =
        context.getString(R.string.orders_list_prolong_package_rize_up_label)

    override fun getPackageTestCompletionCaption(): String =
        context.getString(R.string.orders_list_prolong_test_range_capital)

    override fun getPackageTestCompletionText(days: Int): String {
        // days is passed both as the quantity and as the format argument, the usual
        // count-plus-value pattern for plural strings.
        return context.getQuantityString(R.plurals.count_days, days, days)
    }

    override fun getPackageCompletionCaption(): String =
        context.getString(R.string.orders_list_paid_packcage_banner_caption)

    override fun getPackageCompletionText(days: Int): String {
        // Uses the same count_days plural as getPackageTestCompletionText, so for any given days
        // both return identical text; only their captions differ.
        return context.getQuantityString(R.plurals.count_days, days, days)
    }

    override fun getCreditAttributedText(): String {
        return context.getString(R.string.orders_list_credit_days_left_banner_fill_balance)
    }

    /**
     * Argument order must match the placeholders in case_one: balance first, then the formatted
     * day count (for example days = 3 yields the count_days text for 3), then attributedText.
     */
    override fun getCreditAllowedText(balance: String, days: Int, attributedText: String): String =
        context.getString(
            R.string.orders_list_credit_days_left_banner_case_one, balance,
            context.getQuantityString(R.plurals.count_days, days, days), attributedText
        )

    /**
     * Unlike case one, this template takes no day count, only balance and attributedText.
     */
    override fun getCreditAmountOffLimitText(balance: String, attributedText: String): String =
        context.getString(
            R.string.orders_list_credit_days_left_banner_case_two, balance, attributedText
        )

    /**
     * Takes the same two arguments as getCreditAmountOffLimitText, and only the case_three
     * resource differs.
     */
    override fun getCreditDaysOffLimitText(balance: String, attributedText: String): String =
        context.getString(
            R.string.orders_list_credit_days_left_banner_case_three, balance, attributedText
        )
}
