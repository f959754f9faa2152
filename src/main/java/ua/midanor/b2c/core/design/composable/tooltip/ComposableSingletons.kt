/*
 * Builds two scrollable tooltip demo screens. Each screen is a full-size LazyColumn with 100
 * identical rows, and each row spreads six tooltip anchors across its width. Every anchor keeps
 * its own visibility flag: tapping the anchor flips the flag, and dismissing the tooltip clears
 * it. lambda1, lambda2 and lambda3 nest into the first screen (black text, background covered).
 * lambda4, lambda5 and lambda6 nest into the second screen (white text, background not covered).
 */
package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("LambdaNaming")
class ComposableSingletons {
    companion object {
        /**
         * Tooltip body with 16 dp padding, shared by every anchor in lambda2's rows.
         */
        val lambda1: @Composable () -> Unit = { tooltipContentBlackText(modifier = Modifier.padding(16.dp)) }

        @Suppress("MagicNumber")
        val lambda2: @Composable LazyItemScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each pass runs remember at its own position in the loop, so the six anchors get
                // six separate flags rather than one shared flag.
                repeat(6) {
                    // Plain remember keeps the flag only while the row stays composed. A row
                    // scrolled out of the LazyColumn is disposed, and when it returns its tooltips
                    // start hidden again.
                    var showTooltip by remember { mutableStateOf(false) }
                    PromTooltipContainer(
                        anchorView = { anchorView(onClick = { showTooltip = !showTooltip }) },
                        tooltipContent = lambda1,
                        coverBackground = true,
                        showTooltip = showTooltip,
                        onDismissTooltip = { showTooltip = false },
                    )
                }
            }
        }

        val lambda3: @Composable () -> Unit = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Adds 100 items with no keys, so each row's state is tied to its index in the
                // list.
                repeat(100) {
                    item(content = lambda2)
                }
            }
        }

        /**
         * Same as lambda1 but uses the white-text body, shown by lambda5.
         */
        val lambda4: @Composable () -> Unit = { tooltipContentWhiteText(modifier = Modifier.padding(16.dp)) }

        @Suppress("MagicNumber")
        val lambda5: @Composable LazyItemScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                repeat(6) {
                    var showTooltip by remember { mutableStateOf(false) }
                    // This call differs from lambda2 only in its tooltip body and in passing
                    // coverBackground as false.
                    PromTooltipContainer(
                        anchorView = { anchorView(onClick = { showTooltip = !showTooltip }) },
                        tooltipContent = lambda4,
                        coverBackground = false,
                        showTooltip = showTooltip,
                        onDismissTooltip = { showTooltip = false },
                    )
                }
            }
        }

        val lambda6: @Composable () -> Unit = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                repeat(100) {
                    item(content = lambda5)
                }
            }
        }
    }
}
