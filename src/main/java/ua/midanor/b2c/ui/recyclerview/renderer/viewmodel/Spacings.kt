/*
 * Holds spacing for four sides, each defaulting to zero. The one-argument constructor copies its
 * value to every side, and the two-argument one puts horizontal on left and right and vertical on
 * top and bottom.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewmodel

data class Spacings(
  val left: Int = 0,
  val top: Int = 0,
  val right: Int = 0,
  val bottom: Int = 0
) {
  constructor(all: Int = 0) : this(all, all, all, all)
  constructor(horizontal: Int = 0, vertical: Int = 0) : this(horizontal, vertical, horizontal, vertical)
}
