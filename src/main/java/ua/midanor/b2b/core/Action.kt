package ua.midanor.b2b.core

/**
 * Marker for what a Store accepts and its middleware emit.
 */
interface Action
