package ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer

import android.view.ViewGroup

import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

/**
 * Default implementation of the ViewRenderer interface intended to use with ordinary RendererViewModels
 *
 * Creates a simple ViewHolder for an item.
 */
abstract class DefaultViewRenderer<VM : RendererViewModel> : BaseViewRenderer<ViewHolder, VM>() {

  /**
   * viewType doubles as the layout resource to inflate, so it must be a layout id.
   */
  override fun createViewHolder(parent: ViewGroup): ViewHolder =
      ViewHolder(inflate(viewType, parent))
}
