/*
 * Ties the settings intents, state and labels into one MVIKotlin store type.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface SettingsStore : Store<SettingsIntent, SettingsState, SettingsLabel>
