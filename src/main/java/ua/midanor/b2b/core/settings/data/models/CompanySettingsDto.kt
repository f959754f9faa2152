/*
 * Describes the company settings JSON object returned for the current user, decoded by
 * kotlinx.serialization into a single immutable class. Each property is bound to its JSON key
 * through SerialName, so renaming a Kotlin property is safe but changing a SerialName string
 * changes which key is read.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * companyId, userId, companyName and managerInfo are non-nullable, so decoding fails when any of
 * them is missing or null. The nullable properties have no default values, so their keys must
 * still be present unless the Json instance is configured to treat absent keys as null. The keys
 * hasAnyPaymentEntity and isDeposit_catalog_products_agreement break the snake_case pattern and
 * must be kept exactly as written.
 */
@Serializable
class CompanySettingsDto(
    @SerialName("company_id")
    val companyId: Long,
    @SerialName("messages_enabled")
    val isMessagesEnabled: Boolean?,
    @SerialName("orders_enabled")
    val isOrdersEnabled: Boolean?,
    @SerialName("user_id")
    val userId: Long,
    @SerialName("company_name")
    val companyName: String,
    @SerialName("product_num_can_add")
    val productNumCanAdd: Int?,
    @SerialName("product_photo_limit")
    val productPhotoLimit: Int?,
    @SerialName("manager_info")
    val managerInfo: ManagerInfoDto,
    @SerialName("sms_templates")
    val smsTemplates: List<RequisitesDto>?,
    @SerialName("user_roles")
    val userRoles: List<String>?,
    @SerialName("package_id")
    val packageId: Long?,
    @SerialName("package_paid")
    val packagePaid: Boolean?,
    @SerialName("package_expiration_datetime")
    val packageExpirationDatetime: String?,
    @SerialName("package_name")
    val packageName: String?,
    @SerialName("user_verified_phone")
    val userVerifiedPhone: String?,
    @SerialName("package_type")
    val packageType: String?,
    @SerialName("is_credit_limit_agreement")
    val isCreditLimitAgreement: Boolean?,
    @SerialName("hasAnyPaymentEntity")
    val hasAnyPaymentEntity: Boolean?,
    @SerialName("isDeposit_catalog_products_agreement")
    val isDepositCatalogProductsAgreement: Boolean?,
    @SerialName("prosale_balance")
    val proSaleBalance: Double?,
    @SerialName("prosale_credit_days_left")
    val proSaleCreditDaysLeft: Int?,
    @SerialName("company_should_see_unlimited_package_landing")
    val companyShouldSeeUnlimitedPackageLanding: Boolean?,
    @SerialName("is_company_freeze_period_enabled")
    val isCompanyFreezePeriodEnabled: Boolean?,
    @SerialName("should_show_unfreeze_popup")
    val shouldShowUnfreezePopup: Boolean?,
    @SerialName("is_portal_chat_visible")
    val isPortalChatVisible: Boolean?,
    @SerialName("company_deactivation")
    val companyDeactivation: DeactivationStatusDto?,
    @SerialName("trust_assortment_status")
    val trustAssortmentStatus: TrustAssortmentStatusDTO?
)
