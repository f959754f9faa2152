package ua.midanor.b2c.core.design.composable.divider

/**
 * Types of dividers supported by the Prom design system.
 *
 * This enum is used to parametrize composable components, such as [ua.midanor.b2c.core.design.composable.divider.PromHorizontalDivider], allowing selection between different divider styles.
 */
enum class PromDividerType {

    /**
     * A solid line divider.
     */
    SOLID,

    /**
     * A dashed line divider.
     */
    DASHED
}
