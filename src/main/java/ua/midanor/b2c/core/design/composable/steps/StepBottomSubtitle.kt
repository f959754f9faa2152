/*
 * Pairs the text under a step with a flag for highlighting it.
 */
package ua.midanor.b2c.core.design.composable.steps

data class StepBottomSubtitle(
    val text: String,
    val highlight: Boolean
)
