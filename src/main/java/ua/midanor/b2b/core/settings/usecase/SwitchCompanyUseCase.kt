/*
 * Contract for switching to a company by id, with a Boolean result wrapped in an Either.
 */
package ua.midanor.b2b.core.settings.usecase

import ua.midanor.b2b.core_kmm.Either

interface SwitchCompanyUseCase {
    suspend operator fun invoke(companyId: Long): Either<Boolean>
}
