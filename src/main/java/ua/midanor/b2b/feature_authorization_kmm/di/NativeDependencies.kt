/*
 * Adds view-model definitions to a Koin module, each wrapping the result of its feature factory's
 * create call, plus the login string provider. Every entry is a factory, so each resolution builds
 * a new view model.
 */
package ua.midanor.b2b.feature_authorization_kmm.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import ua.midanor.b2b.feature_authorization_kmm.login.InputLoginViewModel
import ua.midanor.b2b.feature_authorization_kmm.login.LoginStringProvider
import ua.midanor.b2b.feature_authorization_kmm.login.LoginStringProviderImpl
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginFactory
import ua.midanor.b2b.feature_authorization_kmm.password.InputPasswordViewModel
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordFactory
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordPayload

fun Module.nativeDependencies() {
    factory {
        InputLoginViewModel(get<InputLoginFactory>().create())
    }

    factoryOf(::LoginStringProviderImpl) bind LoginStringProvider::class

    // The payload is passed as the first definition parameter
    factory { (payload: InputPasswordPayload) ->
        InputPasswordViewModel(get<InputPasswordFactory>().create(payload.login))
    }
}
