/*
 * Fixes the generic parameters of RenderedComponent to the base RendererViewModel and any renderer
 * accepting it, so components with mixed models can share one type.
 */
package ua.midanor.b2c.ui.recyclerview.renderer

import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer.ViewRenderer

class DefaultRenderedComponent(
    model: RendererViewModel,
    renderer: ViewRenderer<*, in RendererViewModel>,
    position: Int = 0
) : RenderedComponent<RendererViewModel, ViewRenderer<*, in RendererViewModel>> (model, renderer, position)
