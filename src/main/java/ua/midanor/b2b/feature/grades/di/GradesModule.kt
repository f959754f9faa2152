/*
 * Registers the grades feature's Koin bindings: the remote source takes the client qualified
 * "base_network_client", the repository and store factory get their arguments resolved by type,
 * and the store is built through the factory.
 */
package ua.midanor.b2b.feature.grades.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.feature.grades.mvi.GradeStore
import ua.midanor.b2b.feature.grades.mvi.GradeStoreFactory
import ua.midanor.b2b.feature.grades.repository.GradeRepository
import ua.midanor.b2b.feature.grades.repository.GradeRepositoryImpl
import ua.midanor.b2b.feature.grades.source.GradeRemoteDataSource
import ua.midanor.b2b.feature.grades.source.GradeRemoteDataSourceImpl

val gradesModule = module {
	factory<GradeRemoteDataSource> {
		GradeRemoteDataSourceImpl(
			get(named("base_network_client"))
		)
	}

	factory<GradeRepository> {
		GradeRepositoryImpl(
			get()
		)
	}

	factory<GradeStoreFactory> {
		GradeStoreFactory(
			get(),
			get(),
			get()
		)
	}

	// Each lookup builds a new factory and a new store, since both are factory bindings, so no
	// store instance is shared between consumers.
	factory<GradeStore> {
		get<GradeStoreFactory>().create()
	}

	// Додаємо нативні залежності (ViewModel)
	nativeDependencies()
}
