/*
 * Registers the password recovery feature's Koin bindings: a string provider bound to its
 * interface and three view models. Each view model is built by asking Koin for its MVI factory and
 * wrapping the store that `create` returns. Every binding is a factory, so each injection gets a
 * new instance.
 */
package ua.midanor.b2b.feature.password.recovery.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind

import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryStringProvider
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryStringProviderImpl
import ua.midanor.b2b.feature.password.recovery.company_list.models.CompanyListPayload
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListFactory
import ua.midanor.b2b.feature.password.recovery.create_password.CreatePasswordViewModel
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordFactory
import ua.midanor.b2b.feature.password.recovery.phone.InputPhoneViewModel
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneFactory
import ua.midanor.b2b.feature.password.recovery.selector.CompanyListViewModel

fun Module.nativeDependencies() {
    // `factoryOf` builds the implementation from its constructor and resolves its parameters from
    // Koin, while `bind` lets callers request the interface type.
    factoryOf(::PasswordRecoveryStringProviderImpl) bind PasswordRecoveryStringProvider::class

    factory {
        InputPhoneViewModel(get<InputPhoneFactory>().create())
    }

    // The payload is destructured from the parameters given at injection time, so callers must
    // pass one or resolution fails.
    factory { (payload: CompanyListPayload) ->
        CompanyListViewModel(get<CompanyListFactory>().create(payload))
    }

    factory { (payload: CreatePasswordPayload) ->
        CreatePasswordViewModel(get<CreatePasswordFactory>().create(payload))
    }
}
