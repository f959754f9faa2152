/*
 * Shows a debug screen that lists every FeatureFlag entry with its name, description and a switch
 * showing its state from the injected FeatureToggle. Tapping a row flips that flag through
 * featureToggle.with and copies the new value into a per-row Compose state, so the switch redraws.
 * The toolbar's back button closes the activity.
 */
package com.zenrotia.ui.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2c.core.design.composable.switch_.PromSwitch
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar

class FeatureFlagsSettingsActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first use, which happens during composition, so a
     * FeatureToggle binding must be registered before this screen is shown.
     */
    private val featureToggle: FeatureToggle by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PromTheme {
                Scaffold(
                    modifier = Modifier.testTag("onCreate/Scaffold2"),
                    topBar = {
                        PromToolbar(
                            modifier = Modifier.testTag("onCreate/PromToolbar2"),
                            title = "Feature Flags",
                            leftButtonType = LeftButtonType.BACK,
                            onLeftButtonClicked = { finish() },
                        )
                    }
                ) { paddings ->
                    LazyColumn(modifier = Modifier.padding(paddings)) {
                        // One row per enum entry, in declaration order; an enum with no entries
                        // gives an empty list.
                        items(FeatureFlag.entries) { flag ->
                            val isFeatureEnabled = remember { mutableStateOf(featureToggle.isEnabled(flag)) }
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .toggleable(isFeatureEnabled.value) {
                                        // Inside the block, the unqualified isEnabled is negated,
                                        // and the result is then copied into the row state so the
                                        // row's toggleable value and the switch match what was
                                        // stored.
                                        featureToggle.with(flag) {
                                            isEnabled = !isEnabled
                                            // The copy must follow the flip: for a flag that was
                                            // false, isEnabled becomes true first, then the row
                                            // state becomes true.
                                            isFeatureEnabled.value = isEnabled
                                        }
                                    }
                                    .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small),
                            ) {
                                // weight(1f) gives the texts all the width left over, which keeps
                                // the switch at the row's end.
                                Column(
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text(
                                        text = flag.name,
                                        modifier = Modifier.testTag("onCreate/Text"),
                                        color = PromTheme.colors.black.primary,
                                        style = PromTheme.typography.h2,
                                    )
                                    Text(
                                        text = flag.description,
                                        modifier = Modifier.testTag("onCreate/Text1"),
                                        color = PromTheme.colors.black.primary,
                                        style = PromTheme.typography.bodyMedium,
                                    )
                                }
                                // With onCheckedChange set to null the switch only displays the
                                // value, so taps are handled only by the row's toggleable.
                                PromSwitch(
                                    checked = isFeatureEnabled.value,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag("onCreate/PromSwitch"),
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
