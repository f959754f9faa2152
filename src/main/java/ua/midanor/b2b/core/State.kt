package ua.midanor.b2b.core

/**
 * Marker for the state a Store holds.
 */
interface State
