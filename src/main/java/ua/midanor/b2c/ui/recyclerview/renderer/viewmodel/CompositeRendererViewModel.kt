/*
 * A renderer model holding child item models, plus a payload key signalling that they changed.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewmodel

import java.util.ArrayList

interface CompositeRendererViewModel : RendererViewModel {
  val items: ArrayList<RendererViewModel>

  companion object {
    const val ITEMS_CHANGED = "items_changed"
  }
}
