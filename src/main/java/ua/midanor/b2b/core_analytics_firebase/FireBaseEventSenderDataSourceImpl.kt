/*
 * Builds the lookup table that links each analytics event class to the object that sends that
 * event through the FirebaseSDK wrapper. The class receives one FirebaseSDK instance and passes it
 * to every sender it creates, so all senders share that one platform handle. getAllEventSenders
 * constructs the senders and turns each into a key/value pair with the private typedPair
 * extension. That extension takes the key from the sender's own generic type argument, so a key
 * and its sender always agree on the event type. The result is a read-only map from event class to
 * sender, built fresh on every call.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthErrorEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthLoginScreenOpenedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthOtpResendClickedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthOtpScreenOpenedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthPasswordScreenOpenedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthSuccessLoginEventSender
import ua.midanor.b2b.core_analytics_firebase.event.authorization.AuthSuccessOtpValidationEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chat.ChatBlockingEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chat.ChatListPageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewClientMessageReceivedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewContextActionButtonEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewContextClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewFirstMessageSentEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewImageSentClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewMessageReplySendEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewMessageReplyStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewRoomActionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewRoomListModeSelectedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewRoomListPageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewRoomListPageOpenedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.chatNew.ChatNewRoomPageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaAddEnSuccessEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnReverseDisableEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnReverseEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnSaveEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnSuccessEventSender
import ua.midanor.b2b.core_analytics_firebase.event.language.LanguageRuEventSender
import ua.midanor.b2b.core_analytics_firebase.event.language.LanguageUaEventSender
import ua.midanor.b2b.core_analytics_firebase.event.mix_landing.LandingMixClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.mix_landing.LandingMixShowEventSender
import ua.midanor.b2b.core_analytics_firebase.event.notice.NoticeSectionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.notifications.NoticeListEventSender
import ua.midanor.b2b.core_analytics_firebase.event.notifications.NotificationsEnabledEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsCallStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsEmailFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsEmailStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsPromChatEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsSmsFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsSmsStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsViberEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsActionsWhatsAppEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsAddDiscountFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsAddDiscountStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsAddNewOrderFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsAddProductFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsAddProductStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsBannerBdEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsChangeProductQuantityEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsCopyEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsDeleteProductEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsDeliveryEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsHeaderCallStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsHistoryEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsPaymentChangeEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_details.OrderDetailsTTNCopyEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_list.OrderListAddNewOrderEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_list.OrderListEventSender
import ua.midanor.b2b.core_analytics_firebase.event.order_list.OrderListStatusChangeEventSender
import ua.midanor.b2b.core_analytics_firebase.event.pass_recovery.PasswordRecoveryPhoneScreenOpenedEventSender
import ua.midanor.b2b.core_analytics_firebase.event.pass_recovery.PasswordRecoverySuccessEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsAddImageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsAddImageStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsDeleteImageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationRuDescriptionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationRuNameEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationUkrDescriptionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationUrkNameEventSender
import ua.midanor.b2b.core_analytics_firebase.event.push.legacy.NotificationClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.regular_payments.RegularPaymentsDetailsDeleteEventSender
import ua.midanor.b2b.core_analytics_firebase.event.regular_payments.RegularPaymentsDetailsEventSender
import ua.midanor.b2b.core_analytics_firebase.event.regular_payments.RegularPaymentsFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.regular_payments.RegularPaymentsStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsMessagesOffEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsMessagesOnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsOrderOffEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsOrderOnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.shop.ShopEventSender
import ua.midanor.b2b.core_analytics_firebase.event.tariffs.TariffBuyRegularEventSender
import ua.midanor.b2b.core_analytics_firebase.event.tariffs.TariffBuyRegularFromMainEventSender
import ua.midanor.b2b.core_analytics_firebase.event.tariffs.TariffBuySpecialOfferEventSender
import ua.midanor.b2b.core_analytics_firebase.event.tariffs.TariffViewMainEventSender
import ua.midanor.b2b.core_analytics_firebase.event.tariffs.TariffViewMainNoOfferEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingPriceEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingProductsEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingSellerEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingShowEventSender
import ua.midanor.b2b.core_analytics_firebase.event.year_results.ShopPageBannerEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

/**
 * Implements FirebaseEventSenderDataSource by acting as the registry of Firebase-backed senders.
 * It holds no mutable state beyond the SDK reference, so repeated calls to getAllEventSenders are
 * independent of each other. To support a new event, import its sender and add a typedPair line to
 * the list below. Without that line the map has no entry for the event class, and a standard Map
 * lookup by that class returns null.
 */
class FireBaseEventSenderDataSourceImpl(
    firebaseAnalytics: FirebaseSDK
) : FirebaseEventSenderDataSource {

    /**
     * The single FirebaseSDK handed to every sender constructed in getAllEventSenders. Because all
     * senders receive this same reference, any configuration applied to it is seen by all of them.
     * No sender gets a separate instance.
     */
    private val firebaseAnalytics = firebaseAnalytics

    /**
     * Returns a map keyed by event class, where each value is the sender for that class. The value
     * type is the star-projected BaseEventSender<*>, so the map type alone cannot show that a key
     * and its value share the same event type. That match is kept by building every entry through
     * typedPair, which pairs a sender only with the class of its own type argument. Code that
     * reads the map and casts a value back to BaseEventSender<E> for the key E::class relies on
     * this rule. Each call creates new sender objects and a new map, so nothing is reused between
     * calls.
     */
    override fun getAllEventSenders(): Map<KClass<out BaseEvent>, BaseEventSender<*>> {
        // mapOf with several pairs yields a map that keeps insertion order, so iteration follows
        // the order listed here, grouped by feature area. Keys must be unique to be meaningful. If
        // two senders handled the same event class, the later pair would silently overwrite the
        // earlier one with no error. For example, two senders both typed on one event class placed
        // at positions 3 and 10 would leave only the sender from position 10 in the map. The
        // trailing comma after the last pair is allowed in Kotlin and has no effect on the result.
        return mapOf(
            TopLandingClickEventSender(firebaseAnalytics).typedPair(),
            TopLandingPriceEventSender(firebaseAnalytics).typedPair(),
            TopLandingProductsEventSender(firebaseAnalytics).typedPair(),
            TopLandingSellerEventSender(firebaseAnalytics).typedPair(),
            TopLandingShowEventSender(firebaseAnalytics).typedPair(),
            SettingsNotificationsOrderOnEventSender(firebaseAnalytics).typedPair(),
            SettingsNotificationsOrderOffEventSender(firebaseAnalytics).typedPair(),
            SettingsNotificationsMessagesOnEventSender(firebaseAnalytics).typedPair(),
            SettingsNotificationsMessagesOffEventSender(firebaseAnalytics).typedPair(),
            LanguageRuEventSender(firebaseAnalytics).typedPair(),
            LanguageUaEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaAddEnSuccessEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaGenEnEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaGenEnSuccessEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaGenEnSaveEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaGenEnReverseEventSender(firebaseAnalytics).typedPair(),
            DeliveryNovaPoshtaGenEnReverseDisableEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationStartEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationRuDescriptionEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationUkrDescriptionEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationFinishEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationRuNameEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsTranslationUrkNameEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsAddImageEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsAddImageStartEventSender(firebaseAnalytics).typedPair(),
            ProductDetailsDeleteImageEventSender(firebaseAnalytics).typedPair(),
            OrderListAddNewOrderEventSender(firebaseAnalytics).typedPair(),
            OrderListEventSender(firebaseAnalytics).typedPair(),
            OrderListStatusChangeEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsCallStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsEmailStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsEmailFinishEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsSmsFinishEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsPromChatEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsSmsStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsViberEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsActionsWhatsAppEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsAddNewOrderFinishEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsAddProductStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsAddProductFinishEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsChangeProductQuantityEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsDeleteProductEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsDeliveryEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsHeaderCallStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsPaymentChangeEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsAddDiscountStartEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsAddDiscountFinishEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsBannerBdEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsCopyEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsHistoryEventSender(firebaseAnalytics).typedPair(),
            OrderDetailsTTNCopyEventSender(firebaseAnalytics).typedPair(),
            ShopPageBannerEventSender(firebaseAnalytics).typedPair(),
            LandingMixClickEventSender(firebaseAnalytics).typedPair(),
            LandingMixShowEventSender(firebaseAnalytics).typedPair(),
            ChatListPageEventSender(firebaseAnalytics).typedPair(),
            ChatBlockingEventSender(firebaseAnalytics).typedPair(),
            NoticeListEventSender(firebaseAnalytics).typedPair(),
            NotificationClickEventSender(firebaseAnalytics).typedPair(),
            NoticeSectionEventSender(firebaseAnalytics).typedPair(),
            NotificationsEnabledEventSender(firebaseAnalytics).typedPair(),
            ShopEventSender(firebaseAnalytics).typedPair(),
            RegularPaymentsStartEventSender(firebaseAnalytics).typedPair(),
            RegularPaymentsFinishEventSender(firebaseAnalytics).typedPair(),
            RegularPaymentsDetailsEventSender(firebaseAnalytics).typedPair(),
            RegularPaymentsDetailsDeleteEventSender(firebaseAnalytics).typedPair(),
            ChatNewClientMessageReceivedEventSender(firebaseAnalytics).typedPair(),
            ChatNewContextActionButtonEventSender(firebaseAnalytics).typedPair(),
            ChatNewContextClickEventSender(firebaseAnalytics).typedPair(),
            ChatNewImageSentClickEventSender(firebaseAnalytics).typedPair(),
            ChatNewMessageReplySendEventSender(firebaseAnalytics).typedPair(),
            ChatNewMessageReplyStartEventSender(firebaseAnalytics).typedPair(),
            ChatNewRoomActionEventSender(firebaseAnalytics).typedPair(),
            ChatNewRoomListModeSelectedEventSender(firebaseAnalytics).typedPair(),
            ChatNewRoomListPageEventSender(firebaseAnalytics).typedPair(),
            ChatNewRoomListPageOpenedEventSender(firebaseAnalytics).typedPair(),
            ChatNewRoomPageEventSender(firebaseAnalytics).typedPair(),
            ChatNewFirstMessageSentEventSender(firebaseAnalytics).typedPair(),
            TariffBuySpecialOfferEventSender(firebaseAnalytics).typedPair(),
            TariffBuyRegularEventSender(firebaseAnalytics).typedPair(),
            TariffBuyRegularFromMainEventSender(firebaseAnalytics).typedPair(),
            TariffViewMainEventSender(firebaseAnalytics).typedPair(),
            TariffViewMainNoOfferEventSender(firebaseAnalytics).typedPair(),
            AuthLoginScreenOpenedEventSender(firebaseAnalytics).typedPair(),
            AuthPasswordScreenOpenedEventSender(firebaseAnalytics).typedPair(),
            AuthOtpScreenOpenedEventSender(firebaseAnalytics).typedPair(),
            AuthOtpResendClickedEventSender(firebaseAnalytics).typedPair(),
            AuthSuccessLoginEventSender(firebaseAnalytics).typedPair(),
            AuthSuccessOtpValidationEventSender(firebaseAnalytics).typedPair(),
            AuthErrorEventSender(firebaseAnalytics).typedPair(),
            PasswordRecoveryPhoneScreenOpenedEventSender(firebaseAnalytics).typedPair(),
            PasswordRecoverySuccessEventSender(firebaseAnalytics).typedPair(),
        )
    }

    /** Pairs the sender with the class of the event type it handles. **/
    private inline fun <reified T : BaseEvent> BaseEventSender<T>.typedPair(): Pair<KClass<T>, BaseEventSender<T>> {
        // Because T is reified and inferred from the receiver's static type BaseEventSender<T>,
        // T::class is the declared type argument of the sender, resolved when the code is
        // compiled. It is not the runtime class of any event object. For a sender declared as
        // BaseEventSender<SomeEvent>, this returns SomeEvent::class to the sender. Returning
        // Pair<KClass<T>, BaseEventSender<T>> ties both halves to the same T, which is what keeps
        // the map's keys and values consistent. A sender declared on a broader supertype would be
        // keyed by that supertype's class instead.
        return T::class to this
    }
}
