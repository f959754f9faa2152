/*
 * Turns each order details action into a concrete analytics event and hands it to
 * BaseAnalytics.send. Company settings are fetched from the repository once, at construction, and
 * every send method reads that same held object. That object supplies the company id, user id and
 * package type value that each event carries alongside the method's own arguments. When the
 * repository returned null, every method returns without sending, so this delegate emits no event
 * for its whole lifetime.
 */
package ua.midanor.b2b.feature_orders_kmm.details.analytics

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AddNewOrderFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsViberEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsWhatsAppEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountStartEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddProductFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddProductStartEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsBannerBdEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsChangeProductQuantityEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsCopyEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsDeleteProductEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsDeliveryEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsHeaderCallStartEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsHistoryEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsPaymentChangeEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsTTNCopyEvent

/**
 * The repository is a plain constructor parameter, not a property: it is used only to initialise
 * companySettings and is not kept afterwards.
 */
class OrderDetailsAnalyticsDelegateImpl(
    companySettingsRepository: CompanySettingsRepository,
    private val analytics: BaseAnalytics
) : OrderDetailsAnalyticsDelegate {

    /**
     * Evaluated once during construction, and no method calls the repository again, so every event
     * uses the object returned at that point, while a null result disables all sending.
     */
    private val companySettings = companySettingsRepository.companySettings()

    /**
     * This is the pattern shared by every send method below. The let block runs only for non-null
     * settings and takes the company and user ids from it. The package type comes from
     * companySettings, which Kotlin smart-casts to non-null inside the block because it is a
     * private val. The built event is then passed to analytics.send.
     */
    override fun sendScreenStartEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    override fun sendDeliveryAnalyticsEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsDeliveryEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    override fun sendAddDiscountStartEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsAddDiscountStartEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * The discount type is appended after the four common values, as the fifth constructor
     * argument.
     */
    override fun sendAddDiscountFinishEvent(orderId: Long, discountType: OrderDetailsAddDiscountFinishEvent.DiscountType) {
        companySettings?.let {
            analytics.send(
                OrderDetailsAddDiscountFinishEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value, discountType
                )
            )
        }
    }

    override fun sendOpenHistoryEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsHistoryEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * Records expanding the free delivery block using OrderDetailsBannerBdEvent; the method name
     * and the event name differ, so trace it by event type.
     */
    override fun sendFreeDeliveryExpandEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsBannerBdEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    override fun sendCopyTTNEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsTTNCopyEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * Unlike the other methods, the event is built from the three settings-derived values only,
     * with no order id.
     */
    override fun sendCopyOrderEvent() {
        companySettings?.let {
            analytics.send(
                OrderDetailsCopyEvent(
                    it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * Reports saving through AddNewOrderFinishEvent rather than an OrderDetails-prefixed event
     * type, still passing the order id first.
     */
    override fun sendSaveOrderEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                AddNewOrderFinishEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value
                )
            )
        }
    }

    /**
     * Here the quantity type comes first, before the order id, unlike the discount event where the
     * extra value is last; the arguments are positional, so aligning them with the other methods
     * would change what the event receives.
     */
    override fun sendProductsQuantityEvent(orderId: Long, quantityType: OrderDetailsChangeProductQuantityEvent.QuantityType) {
        companySettings?.let {
            analytics.send(
                OrderDetailsChangeProductQuantityEvent(
                    quantityType, orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    override fun sendProductRemovedEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsDeleteProductEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    override fun sendAddProductStartEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsAddProductStartEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    override fun sendAddProductFinishEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsAddProductFinishEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    /**
     * The payment type is forwarded as a raw string with no mapping or validation, and is placed
     * first, ahead of the order id, matching the quantity event's argument order.
     */
    override fun sendPaymentChangedEvent(orderId: Long, paymentType: String) {
        companySettings?.let {
            analytics.send(
                OrderDetailsPaymentChangeEvent(
                    paymentType, orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    override fun sendWhatsAppEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsActionsWhatsAppEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    override fun sendViberEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsActionsViberEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

    /**
     * Like the WhatsApp and Viber methods above, this sends a single event with the four common
     * values and no extra data.
     */
    override fun sendCallEvent(orderId: Long) {
        companySettings?.let {
            analytics.send(
                OrderDetailsHeaderCallStartEvent(
                    orderId, it.companyId, it.userId, companySettings.companyPackageType.value,
                )
            )
        }
    }

}
