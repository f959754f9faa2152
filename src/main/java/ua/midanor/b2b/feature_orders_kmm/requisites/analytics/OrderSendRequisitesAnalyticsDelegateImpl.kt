/*
 * Turns SMS and email requisites-sending actions on an order into analytics events. Each event
 * pairs the order id with company data from settings fetched once when the object is built. Start
 * events carry only that data, and finish events also carry the template string. Each method
 * passes its event to BaseAnalytics.send, and none of them sends anything when the repository
 * returned null settings.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.analytics

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsEmailFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsEmailStartEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsSmsFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsSmsStartEvent

class OrderSendRequisitesAnalyticsDelegateImpl(
    companySettingsRepository: CompanySettingsRepository,
    private val analytics: BaseAnalytics,
) : OrderSendRequisitesAnalyticsDelegate {
    /**
     * Read once at construction, so later changes in the repository are not seen by this instance;
     * a null value turns every method below into a silent no-op.
     */
    private val companySettings: CompanySettings? = companySettingsRepository.companySettings()

    /**
     * The user id is written into the event's token field, and the package type comes through the
     * companyPackageType extension's value.
     */
    override fun sendSmsStartEvent(orderId: Long) {
        companySettings?.also { settings ->
            analytics.send(
                OrderDetailsActionsSmsStartEvent(
                    orderId = orderId,
                    companyId = settings.companyId,
                    token = settings.userId,
                    packageType = companySettings.companyPackageType.value
                )
            )
        }
    }

    override fun sendEmailStartEvent(orderId: Long) {
        companySettings?.also { settings ->
            analytics.send(
                OrderDetailsActionsEmailStartEvent(
                    orderId = orderId,
                    companyId = settings.companyId,
                    token = settings.userId,
                    packageType = companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * Carries the same fields as the start event plus the template, which is passed through
     * unchanged, so a start and finish pair share the order and company values.
     */
    override fun sendSmsFinishEvent(orderId: Long, template: String) {
        companySettings?.also { settings ->
            analytics.send(
                OrderDetailsActionsSmsFinishEvent(
                    orderId = orderId,
                    companyId = settings.companyId,
                    token = settings.userId,
                    packageType = companySettings.companyPackageType.value,
                    template = template,
                )
            )
        }
    }

    override fun sendEmailFinishEvent(orderId: Long, template: String) {
        companySettings?.also { settings ->
            analytics.send(
                OrderDetailsActionsEmailFinishEvent(
                    orderId = orderId,
                    companyId = settings.companyId,
                    token = settings.userId,
                    packageType = companySettings.companyPackageType.value,
                    template = template,
                )
            )
        }
    }
}
