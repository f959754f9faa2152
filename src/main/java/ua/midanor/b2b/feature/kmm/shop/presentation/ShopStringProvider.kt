/*
 * Declares the texts the shop screen needs, so shared presentation code can get labels, warnings
 * and package descriptions without touching platform resources.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

interface ShopStringProvider {

    fun getProSaleTitle(): String

    fun getProSaleSiteText(): String

    fun getProSaleSatuText(): String

    fun getStatisticsText(): String

    fun getReviewsText(): String

    fun getClientsText(): String

    fun getNotificationsText(): String

    fun getBankCardText(): String

    fun getManagerText(): String

    fun getSettingsText(): String

    fun getSupportText(): String

    fun getExitText(): String

    fun getVersionText(): String

    /**
     * Returns one package description built from the package type name and the expiration date,
     * both passed in as ready-made text. ShopStringProviderImpl inserts them into a single format
     * resource.
     */
    fun getShopPackageNameFormat(
        packageTypeName: String,
        expirationDate: String
    ): String

    fun getShopTestPackageFormat(
        expirationDate: String
    ): String

    fun getShopFreePackageText(): String

    fun getProSaleSnackBarWarning(): String

    fun getProSaleSnackBarWarningWithDays(): String

    fun getPackagesVerificationText(): String

    fun getCustomersText(): String

    fun getGradesText(): String
}
