/*
 * Wraps a GalleryStore in an Android ViewModel. It exposes the store's state as a StateFlow and
 * its labels as a Flow.
 */
package ua.midanor.b2c.gallery

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ua.midanor.b2c.gallery.presentation.GalleryIntent
import ua.midanor.b2c.gallery.presentation.GalleryLabel
import ua.midanor.b2c.gallery.presentation.GalleryState
import ua.midanor.b2c.gallery.presentation.GalleryStore

internal class GalleryViewModel(
	private val store: GalleryStore,
) : ViewModel() {
	val state: StateFlow<GalleryState> = store.stateFlow
	val labels: Flow<GalleryLabel> = store.labels

	/**
	 * Passes UI intents straight to store.accept, so the store does all state handling.
	 */
	fun obtainIntent(intent: GalleryIntent) = store.accept(intent)
}
