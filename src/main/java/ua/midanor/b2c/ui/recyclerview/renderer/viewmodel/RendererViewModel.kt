/*
 * Describes one list item's layout and id; the span size defaults to full width.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewmodel

interface RendererViewModel {
  val layoutId: Int
  val id: Long
  val spanSize: SpanSize
    get() = SpanSize.FullWidth

  val spacings: Spacings
    get() = Spacings()
}
