/*
 * Pairs a view model with the renderer that can bind it and a mutable position, which defaults to
 * 0.
 */
package ua.midanor.b2c.ui.recyclerview.renderer

import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer.ViewRenderer

open class RenderedComponent<VM : RendererViewModel, VR : ViewRenderer<*, in VM>>(
    val model: VM, val renderer: VR, var position: Int = 0
)
