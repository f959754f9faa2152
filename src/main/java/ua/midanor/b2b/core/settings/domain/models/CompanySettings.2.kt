package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails when any key is absent, even for nullable
 * ones. Null only covers an explicit null value. Property names are used as keys.
 */
@Serializable
data class CompanySettings(
    val companyId: Long,
    val isMessagesEnabled: Boolean,
    val isOrdersEnabled: Boolean,
    val userId: Long,
    val companyName: String,
    val productNumCanAdd: Int?,
    val productPhotoLimit: Int,
    val managerInfo: ManagerInfo,
    val smsTemplates: List<Requisites>,
    val userRoles: List<UserRole>,
    val packageId: Long?,
    val isPackagePaid: Boolean,
    val packageExpirationDatetime: String?,
    val packageName: String?,
    val userVerifiedPhone: String?,
    val packageType: String?,
    val isCreditLimitAgreement: Boolean,
    val hasAnyPaymentEntity: Boolean,
    val isDepositCatalogProductsAgreement: Boolean,
    val proSaleBalance: Double?,
    val proSaleCreditDaysLeft: Int?,
    val companyShouldSeeUnlimitedPackageLanding: Boolean?,
    val isCompanyFreezePeriodEnabled: Boolean?,
    val shouldShowUnfreezePopup: Boolean?,
    val isPortalChatVisible: Boolean,
    val deactivationStatus: DeactivationStatus,
    val trustStatus: TrustStatus?,
)
