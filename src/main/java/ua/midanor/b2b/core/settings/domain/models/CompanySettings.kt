/*
 * Holds a company's serializable settings snapshot and derives package and role answers from it
 * through extensions. companyPackageType is the shared base: the role and payer-verification
 * helpers test its result. On a null snapshot the tier is TEST and every role check returns false.
 */
package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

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

/**
 * Checks run in order and the first match wins. Null gives TEST. No packageId and unpaid gives
 * FREE. A packageId equal to PROM_TRIAL_PACKAGE_ID gives BASE, even when paid. Paid with a
 * positive id gives PAID. Example: paid with packageId null falls back to -1, which is not above
 * 0, so the result is TEST.
 */
val CompanySettings?.companyPackageType: CompanyPackageType
    get() =
        if (this == null) {
            CompanyPackageType.TEST
        } else if (packageId == null && !isPackagePaid) {
            CompanyPackageType.FREE
        } else if (packageId == PROM_TRIAL_PACKAGE_ID) {
            CompanyPackageType.BASE
        } else if (isPackagePaid && (packageId ?: ANOTHER_PACKAGE_ID) > ZERO_VALUE) {
            CompanyPackageType.PAID
        } else {
            CompanyPackageType.TEST
        }

/**
 * A null snapshot yields false.
 */
fun CompanySettings?.isContainsRole(role: UserRole) =
    this?.userRoles?.any { it == role } ?: false

fun CompanySettings?.isContainsAnyOfListRole(roleList: List<UserRole>) =
    this?.userRoles?.any { it in roleList } ?: false

/**
 * && binds tighter than ||, so a manager qualifies on any package, while an owner or admin
 * qualifies only on FREE.
 */
fun CompanySettings?.isRoleManagerOrOwnersFreePackage() =
    isContainsRole(UserRole.COMPANY_MANAGER) ||
            isContainsAnyOfListRole(listOf(UserRole.COMPANY_OWNER, UserRole.COMPANY_ADMIN)) &&
            companyPackageType == CompanyPackageType.FREE

/**
 * Whether the shop shows the payer-verification notice: no payment entity, the package type is
 * BASE, and the platform's package flag is on.
 */
fun CompanySettings.needsPayerVerification(isPackagesEnabled: Boolean) =
    !hasAnyPaymentEntity && companyPackageType == CompanyPackageType.BASE && isPackagesEnabled

/**
 * Used when packageId is null, so the positive-id check for PAID fails.
 */
private const val ANOTHER_PACKAGE_ID = -1L
private const val ZERO_VALUE = 0L
private const val PROM_TRIAL_PACKAGE_ID = 100022L
