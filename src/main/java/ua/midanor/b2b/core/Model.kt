package ua.midanor.b2b.core

/**
 * Marker for data models that adapters map to view models.
 */
interface Model
