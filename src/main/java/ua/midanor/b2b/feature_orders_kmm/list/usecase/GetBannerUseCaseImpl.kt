/*
 * Builds the banner block for SUDO_SU, company admins and company owners from the company
 * settings. It adds at most one credit banner, based on the pro-sale balance and days left, and
 * then at most one package banner, based on the package type and expiration date. Both sections
 * read the same settings and run in that order, so a credit banner always comes before the package
 * banner. Date differences come from parsing the expiration datetime as ISO with the build's
 * locale. A null result means there are no settings, the user lacks those roles, or there is
 * nothing to show.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.settings.domain.models.isContainsAnyOfListRole
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.differenceInDaysFromNowTimeStamp
import ua.midanor.b2b.core_kmm.date.differenceInMinutesFromNowTimeStamp
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerBlock
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem

class GetBannerUseCaseImpl(
    private val companySettingsRepository: CompanySettingsRepository,
    private val dateFormatter: DateFormatter,
    private val buildConfigProvider: BuildConfigProvider,
    private val stringProvider: OrdersListStringProvider
) : GetBannerUseCase {

    companion object {
        /**
         * Day threshold for a paid package: once the days until expiration drop to this value or
         * below, the completion banner appears.
         */
        private const val SHOW_PACKAGE_END_TIMER_DAYS = 74
    }

    override suspend fun invoke(): BannerBlock? {
        val banners = mutableListOf<BannerItem>()
        // Missing settings, or a role outside the three listed, ends the call with no banner
        // before any credit or package check runs.
        val companySettings = companySettingsRepository.companySettings() ?: return null
        if (!companySettings.isContainsAnyOfListRole(
                listOf(
                    UserRole.SUDO_SU,
                    UserRole.COMPANY_ADMIN,
                    UserRole.COMPANY_OWNER
                )
            )
        ) return null
        // A credit banner is added only when both the days left and the balance are non-null; its
        // amount text is the balance followed by the build's currency.
        companySettings.proSaleCreditDaysLeft?.let { proSaleDaysLeft ->
            companySettings.proSaleBalance?.let { proSaleBalance ->
                val proSaleCurrency = "${companySettings.proSaleBalance} ${buildConfigProvider.currency}"
                val proSale = stringProvider.getCreditAttributedText()
                when {
                    // A balance above -1000 and up to 0, with days remaining, gives
                    // CREDIT_ALLOWED; for example, a balance of -250 with 5 days left lands here.
                    // Any case that matches neither this branch nor the next, such as 0 days left
                    // or a balance below -1000, falls to CREDIT_DAYS_OFF_LIMIT.
                    proSaleBalance > -1000 && proSaleBalance <= 0 && proSaleDaysLeft > 0 -> {
                        banners.add(
                            BannerItem.CreditItem(
                                BannerItem.CreditItem.Kind.CREDIT_ALLOWED,
                                stringProvider.getCreditAllowedText(
                                    proSaleCurrency,
                                    proSaleDaysLeft,
                                    proSale
                                ),
                                proSale
                            )
                        )
                    }
                    // Checked only after the first branch fails, so -1000 itself never counts as
                    // allowed; it also needs more than zero days left.
                    proSaleBalance == -1000.0 && proSaleDaysLeft > 0 -> {
                        banners.add(
                            BannerItem.CreditItem(
                                BannerItem.CreditItem.Kind.CREDIT_AMOUNT_OFF_LIMIT,
                                stringProvider.getCreditAmountOffLimitText(proSaleCurrency, proSale),
                                proSale
                            )
                        )
                    }
                    else -> {
                        banners.add(
                            BannerItem.CreditItem(
                                BannerItem.CreditItem.Kind.CREDIT_DAYS_OFF_LIMIT,
                                stringProvider.getCreditDaysOffLimitText(proSaleCurrency, proSale),
                                proSale
                            )
                        )
                    }
                }
            }
        }

        // Each package type adds at most one banner, and any type other than TEST or PAID gets the
        // non-paid banner.
        when (companySettings.companyPackageType) {
            CompanyPackageType.TEST -> {
                val dayLeft = (dateFormatter.parse(
                        companySettings.packageExpirationDatetime.toString(),
                        DateFormat.ISO,
                        buildConfigProvider.locale()
                    )).differenceInDaysFromNowTimeStamp()
                // The same expiration is parsed a second time to get the minute difference, which
                // is turned into hours by dividing by 60.
                val remainingHours = (dateFormatter.parse(
                        companySettings.packageExpirationDatetime.toString(),
                        DateFormat.ISO,
                        buildConfigProvider.locale()
                    )).differenceInMinutesFromNowTimeStamp() / 60
                // The non-paid banner replaces the test-completion countdown only when both the
                // day and hour differences are below one. For example, 0 days with 3 hours left
                // still shows the countdown with 0 days.
                if (dayLeft < 1 && remainingHours < 1) {
                    banners.add(
                        BannerItem.ProSaleItem(
                            BannerItem.ProSaleItem.Kind.PACKAGE_NON_PAID,
                            null,
                            stringProvider.getPackageNonPaidText()
                        )
                    )
                } else {
                    banners.add(
                        BannerItem.ProSaleItem(
                            BannerItem.ProSaleItem.Kind.PACKAGE_TEST_COMPLETION,
                            stringProvider.getPackageTestCompletionCaption(),
                            stringProvider.getPackageTestCompletionText(dayLeft)
                        )
                    )
                }
            }
            CompanyPackageType.PAID -> {
                val dayLeft = (dateFormatter.parse(
                        companySettings.packageExpirationDatetime.toString(),
                        DateFormat.ISO,
                        buildConfigProvider.locale()
                    )).differenceInDaysFromNowTimeStamp()
                // A paid package shows its completion banner only from SHOW_PACKAGE_END_TIMER_DAYS
                // days out; for example, 75 days left adds nothing, while 74 adds the banner.
                if (dayLeft <= SHOW_PACKAGE_END_TIMER_DAYS) {
                    banners.add(
                        BannerItem.ProSaleItem(
                            BannerItem.ProSaleItem.Kind.PACKAGE_COMPLETION,
                            stringProvider.getPackageCompletionCaption(),
                            stringProvider.getPackageTestCompletionText(dayLeft)
                        )
                    )
                }
            }
            else -> {
                banners.add(
                    BannerItem.ProSaleItem(
                        BannerItem.ProSaleItem.Kind.PACKAGE_NON_PAID,
                        null,
                        stringProvider.getPackageNonPaidText()
                    )
                )
            }
        }

        // The list is empty only when a credit field is null and a paid package is further out
        // than the threshold; that case returns null, not an empty block.
        return if (banners.isNotEmpty()) {
            BannerBlock.Content(banners)
        } else {
            null
        }
    }
}
