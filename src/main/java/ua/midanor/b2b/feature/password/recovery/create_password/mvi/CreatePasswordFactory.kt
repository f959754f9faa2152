/*
 * Builds the create-password store from its collaborators. Each store starts from the account
 * passed in the payload.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository

class CreatePasswordFactory(
    private val storeFactory: StoreFactory,
    private val passRecoveryRepository: PassRecoveryRepository,
    private val analytics: BaseAnalytics,
) {
    /**
     * Each call makes a new store, with a fresh executor that gets the shared repository and
     * analytics. The anonymous object forwards every Store call to the store built by
     * storeFactory. This lets it satisfy CreatePasswordStore without adding any members.
     */
    fun create(payload: CreatePasswordPayload): CreatePasswordStore =
        object : CreatePasswordStore,
            Store<CreatePasswordIntent, CreatePasswordState, CreatePasswordLabel> by
            storeFactory.create(
                name = "CreatePasswordStore",
                initialState = CreatePasswordState(account = payload.account),
                bootstrapper = SimpleBootstrapper(),
                executorFactory = {
                    CreatePasswordExecutor(
                        passRecoveryRepository = passRecoveryRepository,
                        analytics = analytics,
                    )
                },
                reducer = CreatePasswordReducer()
            ) {

        }
}
