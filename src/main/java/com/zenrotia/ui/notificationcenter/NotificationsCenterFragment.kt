/*
 * Hosts the notifications center Compose content in a fragment, wraps it in the app theme and
 * hands it the injected router for its navigation.
 */
package com.zenrotia.ui.notificationcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_notifications_center_kmm.center.compose.NotificationsCenterContent
import ua.midanor.b2b.feature_notifications_center_kmm.navigation.NotificationsCenterRouter
import ua.midanor.b2c.core.design.theme.PromTheme

class NotificationsCenterFragment : Fragment() {

    /**
     * Koin resolves this lazily, on first access inside the composition.
     */
    private val navigationRouter: NotificationsCenterRouter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is created, including when the fragment returns from the back
        // stack.
        requireActivity().setWhiteStatusBar()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on detach, so the composition lives exactly as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PromTheme {
                    NotificationsCenterContent(
                        router = navigationRouter
                    )
                }
            }
        }
    }
}
