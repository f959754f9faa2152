/*
 * A model that names only a layout and reuses that layout id as its id.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewmodel

class EmptyRendererViewModel(override val layoutId: Int) : RendererViewModel {
  override val id = layoutId.toLong()
}
