package ua.midanor.b2b.feature_notifications_center_kmm.notifications.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview in both the light and the dark system theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewExtended
