/*
 * Builds the delete-account store by giving the store factory a default initial state, an executor
 * wired to the repository and string provider, and the reducer. The result is wrapped in an
 * anonymous object that delegates to the created Store, so it satisfies the DeleteAccountStore
 * type.
 */
package ua.midanor.b2b.feature.settings.delete_account

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature.settings.repository.SettingsRepository
import ua.midanor.b2b.feature.settings.strings.SettingsStringProvider

internal class DeleteAccountFactory(
    private val storeFactory: StoreFactory,
    private val settingsRepository: SettingsRepository,
    private val stringProvider: SettingsStringProvider,
) {

    /**
     * Each call creates a new store instance, and the executorFactory lambda builds the executor
     * from this factory's shared dependencies.
     */
    fun create(): DeleteAccountStore =
        object : DeleteAccountStore, Store<DeleteAccountIntent, DeleteAccountState, DeleteAccountLabel> by storeFactory.create<DeleteAccountIntent, Unit, DeleteAccountMessage, DeleteAccountState, DeleteAccountLabel>(
            name = "DeleteAccountStore",
            initialState = DeleteAccountState(),
            executorFactory = {
                DeleteAccountExecutor(
                    settingsRepository = settingsRepository,
                    stringProvider = stringProvider
                )
            },
            reducer = DeleteAccountReducer()
        ) {}
}
