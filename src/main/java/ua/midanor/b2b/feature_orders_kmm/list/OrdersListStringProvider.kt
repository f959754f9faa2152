/*
 * Lists the localized texts the orders list needs: day labels, a fallback error, package-expiry
 * captions and credit banner messages. List logic can ask for them without touching Android
 * resources, and methods with days or balance parameters return text with those values filled in.
 */
package ua.midanor.b2b.feature_orders_kmm.list

interface OrdersListStringProvider {

    fun getTodayString(): String

    fun getYesterdayString(): String

    fun getDefaultErrorString(): String

    fun getPackageNonPaidText(): String

    fun getPackageTestCompletionCaption(): String

    fun getPackageTestCompletionText(days: Int): String

    fun getPackageCompletionCaption(): String

    fun getPackageCompletionText(days: Int): String

    fun getCreditAttributedText(): String

    fun getCreditAllowedText(balance: String, days: Int, attributedText: String): String

    fun getCreditAmountOffLimitText(balance: String, attributedText: String): String

    fun getCreditDaysOffLimitText(balance: String, attributedText: String): String
}
