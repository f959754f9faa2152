package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param projectName Назва платіжної системи
 * @param periods Максимальна кількість платежів
 * @param commission Відсоток комісії
 * @param commissionAmount Сума комісії
 */
@Serializable
data class OrderPaymentInPartsDTO (
    val readonly: Boolean?,
    @SerialName("project_name") val projectName: String?,
    val periods: Int?,
    val commission: Double?,
    @SerialName("commission_amount") val commissionAmount: Double?,
)
