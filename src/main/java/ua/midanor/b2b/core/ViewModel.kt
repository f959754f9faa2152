package ua.midanor.b2b.core

/**
 * Marker for what the list adapters bind.
 */
interface ViewModel
