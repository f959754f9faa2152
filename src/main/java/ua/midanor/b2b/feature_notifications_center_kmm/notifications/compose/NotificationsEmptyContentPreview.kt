/*
 * Preview of the empty notifications state. It shows the mascot illustration with the empty title
 * and body strings on a white, full-size background. The test tag lets UI tests find the previewed
 * content.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ua.midanor.b2b.notifications_center_kmm.R

@PreviewExtended
@Composable
fun NotificationsEmptyContentExtendedPreview() {
    NotificationsEmptyContent(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .testTag("NotificationsEmptyContentPreview/NotificationsEmptyContent"),
        painter = painterResource(R.drawable.ill_mascot_notification),
        title = stringResource(R.string.notifications_empty_title),
        content = stringResource(R.string.notifications_empty_content)
    )
}
