/*
 * Declares one callback, onReselect, that implementers handle as they need.
 */
package ua.midanor.b2c.ui.common

interface Reselectable {

    fun onReselect()
}
