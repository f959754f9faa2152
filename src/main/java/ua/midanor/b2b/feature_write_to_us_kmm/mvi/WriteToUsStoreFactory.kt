/*
 * Builds the screen's store through an injected MVIKotlin StoreFactory. The store starts from a
 * default WriteToUsStoreState and fires LoadFields once through a SimpleBootstrapper. It then
 * routes intents and actions to an executor built from the data source, the dispatcher provider
 * and the stat url provider. The reducer applies the executor's results to state.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider
import ua.midanor.b2b.feature_write_to_us_kmm.WriteToUsExecutor
import ua.midanor.b2b.feature_write_to_us_kmm.WriteToUsReducer
import ua.midanor.b2b.feature_write_to_us_kmm.domain.WriteUsRemoteDataSource

class WriteToUsStoreFactory(
    private val storeFactory: StoreFactory,
    private val remoteDataSource: WriteUsRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val statUrlProvider: StatUrlProvider
) {

    /**
     * The anonymous object implements WriteToUsStore entirely by delegation to the created store,
     * so it declares no members of its own.
     */
    fun create(): WriteToUsStore =
        object : WriteToUsStore, Store<WriteToUsStoreIntent, WriteToUsStoreState, WriteToUsStoreLabel> by storeFactory.create(
            name = this::class.simpleName,
            initialState = WriteToUsStoreState(),
            bootstrapper = SimpleBootstrapper(WriteToUsStoreAction.LoadFields),
            executorFactory = { WriteToUsExecutor(remoteDataSource, dispatcherProvider, statUrlProvider) },
            reducer = WriteToUsReducer(),
        ){}
}
