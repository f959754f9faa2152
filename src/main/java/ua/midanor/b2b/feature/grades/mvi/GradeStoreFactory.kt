/*
 * Builds grade stores by handing all store behaviour to the injected StoreFactory, together with
 * an empty GradeState, GradeReducer and an executor that uses the dispatcher provider and
 * repository.
 */
package ua.midanor.b2b.feature.grades.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature.grades.repository.GradeRepository

/**
 * executorFactory is a lambda, so the StoreFactory builds the GradeExecutor only when it needs
 * one.
 */
class GradeStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val repository: GradeRepository,
) {
    /**
     * Each call builds a new store; the Init action starts the first load.
     */
    fun create(): GradeStore =
        object : GradeStore, Store<GradeIntent, GradeState, GradeLabel> by storeFactory.create(
            name = "GradeStore",
            initialState = GradeState(),
            bootstrapper = SimpleBootstrapper(GradeAction.Init),
            executorFactory = { GradeExecutor(dispatcherProvider, repository) },
            reducer = GradeReducer(),
        ) {}
}
