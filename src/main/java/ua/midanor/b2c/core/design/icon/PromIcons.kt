package ua.midanor.b2c.core.design.icon

/**
 * Base icon sets of the design system.
 */
object PromIcons {
  /**
   * Both objects declare no members here; icons are reached through getAll().
   */
  object Default
  object Logo
}
