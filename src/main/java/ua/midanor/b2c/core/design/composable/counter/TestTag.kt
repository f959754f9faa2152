/*
 * Holds a constant string for use as a Compose test tag.
 */
package ua.midanor.b2c.core.design.composable.counter

object TestTag {

    const val promCounter = "promCounter"

}
