/*
 * Declares an IOException subtype with no message or cause, so callers can catch it by its type.
 */
package ua.midanor.b2b.core.utils.network

import java.io.IOException

class InternetUnreachableException : IOException()
