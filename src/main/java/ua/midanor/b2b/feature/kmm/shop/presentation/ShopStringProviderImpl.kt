/*
 * Implements ShopStringProvider on Android by reading each text from the module's string resources
 * through the given Context. Results therefore follow that Context's locale and configuration.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import android.content.Context
import ua.midanor.b2b.kmm.feature.shop.R

/**
 * Keeps the Context for lookups. Every getter reads its resource again on each call, and nothing
 * is cached.
 */
class ShopStringProviderImpl(private val context: Context) : ShopStringProvider {

    override fun getProSaleTitle(): String = context.getString(R.string.store_pro_sale_title)

    override fun getProSaleSiteText(): String = context.getString(R.string.store_pro_sale_site_text)

    override fun getProSaleSatuText(): String = context.getString(R.string.store_pro_sale_satu_text)

    override fun getStatisticsText(): String = context.getString(R.string.store_statistics_text)

    override fun getReviewsText(): String = context.getString(R.string.store_reviews_text)

    override fun getClientsText(): String = context.getString(R.string.store_clients_text)

    override fun getNotificationsText(): String =
        context.getString(R.string.store_notifications_text)

    override fun getBankCardText(): String = context.getString(R.string.store_cards_text)

    override fun getManagerText(): String = context.getString(R.string.store_manager_text)

    override fun getSettingsText(): String = context.getString(R.string.store_settings_text)

    override fun getSupportText(): String = context.getString(R.string.store_support_text)

    override fun getExitText(): String = context.getString(R.string.store_exit_text)

    override fun getVersionText(): String = ""

    /**
     * Context.getString fills packageTypeName and then expirationDate, in that order, into the
     * format resource's placeholders.
     */
    override fun getShopPackageNameFormat(
        packageTypeName: String,
        expirationDate: String
    ): String = context.getString(R.string.shop_package_name_format, packageTypeName, expirationDate)

    /**
     * Passes only the expiration date as a format argument to the test package resource.
     */
    override fun getShopTestPackageFormat(
        expirationDate: String
    ): String = context.getString(R.string.shop_test_package_format, expirationDate)

    override fun getShopFreePackageText(): String = context.getString(R.string.shop_free_package_text)

    override fun getProSaleSnackBarWarning(): String = context.getString(R.string.store_pro_sale_warning)

    /**
     * Unlike the two package format getters, this reads its resource without any format arguments.
     */
    override fun getProSaleSnackBarWarningWithDays(): String = context.getString(R.string.store_pro_sale_warning_with_days)

    override fun getPackagesVerificationText(): String = context.getString(R.string.packages_verification_text)

    override fun getCustomersText(): String = context.getString(R.string.store_customers_text)

    /**
     * Reads store_grades, whose resource name lacks the _text suffix that most other getters'
     * resources use.
     */
    override fun getGradesText(): String = context.getString(R.string.store_grades)
}
