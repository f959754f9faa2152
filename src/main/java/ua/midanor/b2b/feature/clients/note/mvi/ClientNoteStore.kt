/*
 * Names the MVIKotlin store type that takes ClientNoteIntent, exposes ClientNoteState and emits
 * ClientNoteLabel.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import com.arkivanov.mvikotlin.core.store.Store

typealias ClientNoteStore = Store<ClientNoteIntent, ClientNoteState, ClientNoteLabel>
