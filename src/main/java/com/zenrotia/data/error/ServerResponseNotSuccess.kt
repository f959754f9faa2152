/*
 * Another unchecked exception with no message or cause; callers can recognise it only by its
 * class.
 */
package com.zenrotia.data.error

class ServerResponseNotSuccess : RuntimeException()
