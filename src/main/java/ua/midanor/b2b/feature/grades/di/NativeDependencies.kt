package ua.midanor.b2b.feature.grades.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ua.midanor.b2b.feature.grades.GradeViewModel

/**
 * Android part; viewModel ties each GradeViewModel to its owner's lifecycle.
 */
fun Module.nativeDependencies() {
	viewModel {
		GradeViewModel(get())
	}
}
