/*
 * Holds one order's details (cart, status, client, delivery, payment and promotion data) as an
 * immutable value that Android can pass between components through a Parcel.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature_orders_kmm.models.PaymentOptionType
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type,
 * including the nested domain types, must itself be parcelable or otherwise supported. Callers
 * must supply id, time, deliveryOptionType, source, evoStatus and the three flags without
 * defaults. Every other field falls back to null or a fixed default, such as EVO_PAY payment and
 * editable with discount.
 */
@Parcelize
data class OrderDetailsDomain(
    val id: Long,

    val cart: CartDomain? = null,
    val status: OrderStatusDomain? = null,
    val time: String,

    val clientId: Long?= null,
    val clientFullName: String? = null,
    val clientPhone: String? = null,
    val clientNotes: String? = null,
    val deliveryCity: String? = null,
    val deliveryAddress: String? = null,
    val deliveryCompleteDestination: String = "",
    val deliveryOptionName: String? = null,
    val deliveryOptionType: DeliveryTypeDomain,
    val deliveryOptionId: String? = null,
    val declarationId: String? = null,
    val deliveryServiceSignature: String? = null,
    val note: String? = null,
    val source: String,

    val paymentOptionId: Long? = null,
    val paymentOptionName: String? = null,
    val paymentOptionType: PaymentOptionType = PaymentOptionType.EVO_PAY,
    val paymentInParts: PaymentInPartsDomain? = null,

    val isNotCallCustomer: Boolean,

    val hasBanners: Boolean,
    val hasPromPayFreeDelivery: Boolean,
    val evoStatus: EvoStatusDomain,
    val psPromotion: PsPromotionDomain? = null,
    val userId: Long? = null,
    val isEditable: Boolean = true,
    val hasDiscount: Boolean = true,
    val currencySymbol: String = "₴"
) : Parcelable
