package ua.midanor.b2b.core_network.exceptions

/**
 * Thrown when no data is present.
 */
class NoDataException : Exception()
