/*
 * Lists the four states that StepUiModel.type can hold.
 */
package ua.midanor.b2c.core.design.composable.steps

enum class StepType {
    PASSED,
    ACTIVE,
    ERROR,
    FUTURE
}
