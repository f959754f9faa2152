package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen part in the light and the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ColorPreviews

/**
 * Preview that also shows the test tags of the composables.
 */
@Preview(name = "Test tags")
annotation class TestTagPreviews

/**
 * Preview of one design-system component on a white background.
 */
@Preview(showBackground = true)
annotation class PromComponentPreview
