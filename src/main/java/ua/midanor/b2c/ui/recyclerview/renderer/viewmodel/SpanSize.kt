/*
 * A closed set of item widths: half, full, or a custom integer value.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewmodel

sealed class SpanSize {
  object HalfWidth : SpanSize()
  object FullWidth : SpanSize()
  class CustomSpanSize(val value: Int) : SpanSize()
}
