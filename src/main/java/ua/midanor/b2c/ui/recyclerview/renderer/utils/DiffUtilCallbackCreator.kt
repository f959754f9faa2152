package ua.midanor.b2c.ui.recyclerview.renderer.utils

import androidx.recyclerview.widget.DiffUtil
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

/**
 *  Default Callback creator uses default RendererDiffUtilCallback
 */
fun defaultDiffUtilCallbackCreator()
        : (List<RendererViewModel>, List<RendererViewModel>) -> DiffUtil.Callback = ::RendererDiffUtilCallback
