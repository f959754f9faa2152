/*
 * Turns settings DTOs from the data layer into domain models, and maps dark mode in both
 * directions. Most nullable DTO fields get a fixed fallback here, so many domain flags, lists and
 * strings arrive non-null. Some fallbacks are false or zero, while others are true. Nested DTOs go
 * through their own mappers in this file.
 */
package ua.midanor.b2b.core.settings.data.mappers

import ua.midanor.b2b.core.settings.data.models.AuthInfoDto
import ua.midanor.b2b.core.settings.data.models.CompanySettingsDto
import ua.midanor.b2b.core.settings.data.models.DarkModeDTO
import ua.midanor.b2b.core.settings.data.models.DeactivationStatusDto
import ua.midanor.b2b.core.settings.data.models.ManagerInfoDto
import ua.midanor.b2b.core.settings.data.models.RequisitesDto
import ua.midanor.b2b.core.settings.data.models.TrustAssortmentStatusDTO
import ua.midanor.b2b.core.settings.domain.models.AuthSettings
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core.settings.domain.models.DeactivationStatus
import ua.midanor.b2b.core.settings.domain.models.ManagerInfo
import ua.midanor.b2b.core.settings.domain.models.Requisites
import ua.midanor.b2b.core.settings.domain.models.TrustStatus
import ua.midanor.b2b.core.settings.domain.models.UserRole

/**
 * Arguments are positional, so their order must match ManagerInfo's constructor; a null phone list
 * becomes empty.
 */
fun ManagerInfoDto.toDomainModel() = ManagerInfo(
    photo,
    skype,
    skypeSettings,
    fullName,
    phones.orEmpty(),
    email
)

fun RequisitesDto.toDomainModel() = Requisites(name, description, template)

/**
 * The receiver may be null; null, or any value not listed, yields a null trust status.
 */
fun TrustAssortmentStatusDTO?.toDomainModel() = when (this) {
    TrustAssortmentStatusDTO.TRUST -> TrustStatus.TRUST
    TrustAssortmentStatusDTO.MISTRUST -> TrustStatus.MISTRUST
    TrustAssortmentStatusDTO.ON_PROBATION -> TrustStatus.ON_PROBATION
    else -> null
}

/**
 * With a null DTO, daysLeft is null and isActive is true. With isDeactivated = true and daysCount
 * = 5, the result is daysLeft 5 and isActive false.
 */
fun DeactivationStatusDto?.toDomainModel() = DeactivationStatus(
    daysLeft = this?.daysCount, isActive = !(this?.isDeactivated ?: false)
)

/**
 * Missing message, order and paid flags default to false, and a missing photo limit defaults to 0.
 * Missing credit-limit, payment-entity, deposit-agreement and portal-chat flags default to true
 * instead. A null list of SMS templates or user roles becomes empty, and each role goes through
 * UserRole.getUserRole.
 */
fun CompanySettingsDto.toDomainModel() = CompanySettings(
    companyId = companyId,
    isMessagesEnabled = isMessagesEnabled ?: false,
    isOrdersEnabled = isOrdersEnabled ?: false,
    userId = userId,
    companyName = companyName,
    productNumCanAdd = productNumCanAdd,
    productPhotoLimit = productPhotoLimit ?: 0,
    managerInfo = managerInfo.toDomainModel(),
    smsTemplates = smsTemplates?.map { it.toDomainModel() }.orEmpty(),
    userRoles = userRoles?.map { UserRole.getUserRole(it) }.orEmpty(),
    packageId = packageId,
    isPackagePaid = packagePaid ?: false,
    packageExpirationDatetime = packageExpirationDatetime.orEmpty(),
    packageName = packageName,
    userVerifiedPhone = userVerifiedPhone,
    packageType = packageType,
    isCreditLimitAgreement = isCreditLimitAgreement ?: true,
    hasAnyPaymentEntity = hasAnyPaymentEntity ?: true,
    isDepositCatalogProductsAgreement = isDepositCatalogProductsAgreement ?: true,
    proSaleBalance = proSaleBalance,
    proSaleCreditDaysLeft = proSaleCreditDaysLeft,
    companyShouldSeeUnlimitedPackageLanding = companyShouldSeeUnlimitedPackageLanding,
    isCompanyFreezePeriodEnabled = isCompanyFreezePeriodEnabled,
    shouldShowUnfreezePopup = shouldShowUnfreezePopup,
    isPortalChatVisible = isPortalChatVisible ?: true,
    deactivationStatus = companyDeactivation.toDomainModel(),
    trustStatus = trustAssortmentStatus.toDomainModel()
)

/**
 * Copies the four fields as they are, with no defaults.
 */
fun AuthInfoDto.toDomainModel() = AuthSettings(
    accessToken = accessToken,
    companyId = companyId,
    companyName = companyName,
    companyLogo = companyLogo
)

/**
 * The when has no else branch, so adding a DarkMode constant stops compilation until it is mapped
 * here.
 */
fun DarkMode.toDTO() = when (this) {
    DarkMode.AUTO -> DarkModeDTO.AUTO
    DarkMode.DAY -> DarkModeDTO.DAY
    DarkMode.NIGHT -> DarkModeDTO.NIGHT
}

/**
 * The reverse mapping works the same way: a new DarkModeDTO constant must be handled before the
 * code compiles.
 */
fun DarkModeDTO.toDomain() = when (this) {
    DarkModeDTO.AUTO -> DarkMode.AUTO
    DarkModeDTO.DAY -> DarkMode.DAY
    DarkModeDTO.NIGHT -> DarkMode.NIGHT
}
