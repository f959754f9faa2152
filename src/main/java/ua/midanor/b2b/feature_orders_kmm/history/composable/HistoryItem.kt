/*
 * Renders one order-history entry as a row, with a vertical timeline on the left and the entry's
 * text, time and author on the right. The caller passes isFirst and isLast so that the connecting
 * lines of neighbouring rows join into one continuous track. The first row drops its upper line,
 * and the last row drops its lower line and shows the filled marker. A private preview renders one
 * sample entry inside PromTheme.
 */
package ua.midanor.b2b.feature_orders_kmm.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core_ui.extensions.formatFromHtml
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    history: HistoryDomain,
    isFirst: Boolean = false,
    isLast: Boolean = false
) {
    // IntrinsicSize.Min sets the row's height to what its children need, which gives fillMaxHeight
    // in the timeline column and the weighted segments a finite height to divide.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Timeline column: connecting lines above and below the step marker
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper and lower slots both use weight(1f), so they split the leftover height
            // equally and the marker stays centred; on the first row a Spacer with the same weight
            // keeps that balance while leaving the slot empty.
            if(!isFirst) Box(
                modifier = Modifier
                    .width(3.dp)
                    .weight(1f)
                    .background(PromTheme.colors.violet.shade50),
            )
            else Spacer(Modifier.weight(1f))
            // Together with the matching spacer below the icon, this leaves a 2dp gap so the lines
            // do not touch the marker.
            Spacer(Modifier.height(2.dp))
            // Only the last entry gets the filled marker; a null contentDescription makes
            // accessibility services skip the icon.
            Icon(
                painter = if(isLast) painterResource(id = R.drawable.ic_check_step_filled)
                else painterResource(id = R.drawable.ic_check_step),
                contentDescription = null,
                tint = PromTheme.colors.violet.primary)
            Spacer(Modifier.height(2.dp))
            // This mirrors the upper slot, and on the last row the track ends at the marker.
            if(!isLast) Box(
                modifier = Modifier
                    .width(3.dp)
                    .weight(1f)
                    .background(PromTheme.colors.violet.shade50),
            )
            else Spacer(Modifier.weight(1f))
        }
        // weight(1f) gives the text column all the width left after the timeline, and
        // CenterVertically centres it against the row's height.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(
                    horizontal = PromTheme.spaces.medium,
                    vertical = PromTheme.spaces.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text is passed through formatFromHtml and turned into a String; a null text
            // shows as an empty line.
            Text(
                text = history.text?.formatFromHtml()?.toString() ?: "",
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = history.time,
                    style = PromTheme.typography.captionSmall,
                    color = PromTheme.colors.black.shade700)
                Spacer(Modifier.width(PromTheme.spaces.xSmall))
                // A null author shows as empty, so the time stands alone after the xSmall gap.
                Text(
                    text = history.who ?: "",
                    style = PromTheme.typography.captionSmall,
                    color = PromTheme.colors.black.shade700)
            }
        }
    }

}

@Preview
@Composable
private fun Preview_HistoryItem() {
    PromTheme{
        // isFirst and isLast keep their false defaults, so the preview draws both lines and the
        // outline marker.
        HistoryItem(
            history = sampleHistory()
        )
    }
}
