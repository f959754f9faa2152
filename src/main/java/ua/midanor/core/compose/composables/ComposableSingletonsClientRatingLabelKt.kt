/*
 * Stores one composable lambda that stacks four rating labels in a white, padded Column,
 * alternating NewClientRatingLabel and ClientRatingLabel with medium theme spacers between them.
 * The first pair leaves isShorLabel at each composable's default and the second pair passes false,
 * so both label variants appear one above the other.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

// Shared composable lambdas for the client rating label previews.
object `ComposableSingletons$ClientRatingLabelKt` {

    /**
     * Top arrangement and start alignment keep the labels packed from the upper left corner rather
     * than spread out or centred.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(PromTheme.colors.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NewClientRatingLabel(
                modifier = Modifier.testTag("ClientRatingLabels_Preview/NewClientRatingLabel"),
            )
            // Each spacer gets its own tag suffix (Spacer, Spacer1, Spacer2), so every gap can be
            // found by tag on its own.
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("ClientRatingLabels_Preview/Spacer"),
            )
            ClientRatingLabel(
                modifier = Modifier.testTag("ClientRatingLabels_Preview/ClientRatingLabel"),
                rating = 95,
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("ClientRatingLabels_Preview/Spacer1"),
            )
            NewClientRatingLabel(
                modifier = Modifier.testTag("ClientRatingLabels_Preview/NewClientRatingLabel1"),
                isShorLabel = false,
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("ClientRatingLabels_Preview/Spacer2"),
            )
            // Uses the same rating of 95 as the first ClientRatingLabel, so the isShorLabel
            // argument is the only difference between the two.
            ClientRatingLabel(
                modifier = Modifier.testTag("ClientRatingLabels_Preview/ClientRatingLabel1"),
                isShorLabel = false,
                rating = 95,
            )
        }
    }
}
