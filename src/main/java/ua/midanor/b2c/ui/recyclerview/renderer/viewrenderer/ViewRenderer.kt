package ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer

import android.view.ViewGroup

import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

interface ViewRenderer<V : ViewHolder, VM : RendererViewModel> {

  /**
   * Renderers are stored by this key, and the shown subclasses inflate it as a layout.
   */
  val viewType: Int

  /**
   * Create view holder.
   *
   * @return The newly created view holder.
   */
  fun createViewHolder(parent: ViewGroup): V

  /**
   * Bind data to view holder.
   */
  fun bindView(model: VM, holder: V)
}
