package ua.midanor.b2b.core.settings.usecase

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoResultException

/**
 * Makes the given company the signed-in one: takes its token from the user's companies and
 * reloads the settings with it. Success holds false when that company is already the current one.
 */
class SwitchCompanyUseCaseImpl(
    private val companySettingsRepository: CompanySettingsRepository,
) : SwitchCompanyUseCase {

    override suspend operator fun invoke(companyId: Long): Either<Boolean> {
        if (companySettingsRepository.getCompanyId() == companyId) return Either.success(false)

        val companies = when (val result = companySettingsRepository.getCompaniesAuth()) {
            is Either.Success -> result.value
            is Either.Failure -> return Either.failure(result.error)
        }
        val company = companies.firstOrNull { it.companyId == companyId && !it.accessToken.isNullOrEmpty() }
            ?: return Either.failure(NoResultException())

        companySettingsRepository.changeCompany(company)
        return when (val settings = companySettingsRepository.loadCompanySettingsAndSaveToStorage()) {
            is Either.Success -> Either.success(true)
            is Either.Failure -> Either.failure(settings.error)
        }
    }
}
