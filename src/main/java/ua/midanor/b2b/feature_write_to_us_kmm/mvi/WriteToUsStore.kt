/*
 * Store type for this screen, fixing its intent, state and label types.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface WriteToUsStore : Store<WriteToUsStoreIntent, WriteToUsStoreState, WriteToUsStoreLabel>
