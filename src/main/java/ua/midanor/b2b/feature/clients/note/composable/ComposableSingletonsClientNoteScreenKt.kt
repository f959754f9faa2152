/*
 * Holds one parameterless composable lambda that draws the client note label from string
 * resources, using the theme's primary black colour and h2 typography, with a test tag.
 */
@file:Suppress(
    "ktlint:standard:value-parameter-comment",
    "ktlint:standard:property-naming",
)

package ua.midanor.b2b.feature.clients.note.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

object ComposableSingletonsClientNoteScreenKt {
    /**
     * Takes no arguments, so every caller gets the same label; stringResource resolves the text
     * for the current configuration when the lambda is composed.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.client_note_label),
            modifier = Modifier.testTag("ClientNoteScreen/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h2,
        )
    }
}
