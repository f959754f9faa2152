/*
 * Sealed action type with no subclasses, so no action values exist.
 */
package ua.midanor.b2b.feature_orders_kmm.note.mvi

sealed class OrderNoteAction
