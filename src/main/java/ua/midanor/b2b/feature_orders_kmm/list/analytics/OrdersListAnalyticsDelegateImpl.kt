/*
 * Sends orders-list analytics events, each tagged with the company id, user id and package type
 * taken from company settings. The settings are read once when the object is built, and every
 * method reuses them. Each send goes through execute, so when those settings are null no event is
 * sent at all.
 */
package ua.midanor.b2b.feature_orders_kmm.list.analytics

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.OrderListAddNewOrderEvent
import ua.midanor.b2b.core_analytics.events.OrderListEvent
import ua.midanor.b2b.core_analytics.events.OrderListStatusChangeEvent
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

internal class OrdersListAnalyticsDelegateImpl(
    companySettingsRepository: CompanySettingsRepository,
    private val analytics: BaseAnalytics,
) : OrdersListAnalyticsDelegate {

    /**
     * Fetched once in the constructor; every later event reuses this result rather than asking the
     * repository again.
     */
    private val companySettings = companySettingsRepository.companySettings()

    /**
     * A null status means no filter and is reported as "all"; otherwise the enum constant's name
     * is sent lowercased.
     */
    override fun sendLoadListEvent(statusType: OrderStatusDomain.Type?) {
        companySettings.execute {
            analytics.send(
                OrderListEvent(
                    companyId = companyId,
                    token = userId,
                    packageType = companyPackageType.value,
                    statusType = statusType?.name?.lowercase() ?: "all",
                )
            )
        }
    }

    override fun sendOrderStatusChangedEvent(
        orderId: Long,
        statusType: OrderStatusDomain.Type,
        reasonMsg: String?,
    ) {
        companySettings.execute {
            analytics.send(
                OrderListStatusChangeEvent(
                    companyId = companyId,
                    token = userId,
                    packageType = companyPackageType.value,
                    orderId = orderId,
                    orderStatusType= statusType.name.lowercase(),
                )
            )
        }
    }

    override fun sendAddNewOrderEvent() {
        companySettings.execute {
            analytics.send(
                OrderListAddNewOrderEvent(
                    companyId = companyId,
                    token = userId,
                    packageType = companyPackageType.value,
                )
            )
        }
    }

    /**
     * Runs action with the settings as receiver only when they are non-null, which lets callers
     * read companyId and userId unqualified.
     */
    private inline fun CompanySettings?.execute(action: CompanySettings.() -> Unit) {
        this?.let(action)
    }
}
