/*
 * Base for renderers that inflate their item layouts into a parent. The first parent's context
 * creates the inflater, which is cached and reused for every later inflation.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

abstract class BaseViewRenderer<V : ViewHolder, VM : RendererViewModel> : ViewRenderer<V, VM> {

  private var layoutInflater: LayoutInflater? = null

  /**
   * Passes false for attachToRoot, because RecyclerView attaches item views itself.
   */
  protected fun inflate(@LayoutRes layoutRes: Int, parent: ViewGroup): View =
      (layoutInflater ?: LayoutInflater.from(parent.context).also { layoutInflater = it })
          .inflate(layoutRes, parent, false)
}
