package ua.midanor.b2b.core.settings.domain.models

/**
 * Checks run in order. Null settings give TEST. A PROM_TRIAL_PACKAGE_ID package gives BASE even
 * when unpaid.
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

fun CompanySettings?.isContainsRole(role: UserRole) =
    this?.userRoles?.any { it == role } ?: false

fun CompanySettings?.isContainsAnyOfListRole(roleList: List<UserRole>) =
    this?.userRoles?.any { it in roleList } ?: false

/**
 * && binds tighter than ||, so a manager matches on any package, while an owner or admin matches
 * only on FREE.
 */
fun CompanySettings?.isRoleManagerOrOwnersFreePackage() =
    isContainsRole(UserRole.COMPANY_MANAGER) ||
            isContainsAnyOfListRole(listOf(UserRole.COMPANY_OWNER, UserRole.COMPANY_ADMIN)) &&
            companyPackageType == CompanyPackageType.FREE

private const val ANOTHER_PACKAGE_ID = -1L
private const val ZERO_VALUE = 0L
private const val PROM_TRIAL_PACKAGE_ID = 100022L
