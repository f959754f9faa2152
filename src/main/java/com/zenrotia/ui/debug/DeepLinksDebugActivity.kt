/*
 * Hosts a Compose screen inside an AppCompat activity: a toolbar whose left button finishes the
 * activity, then a scrolling column with one editable link field and a row for each fixed link.
 * Both composables follow the same path: they parse the link into a URI, wrap it in an ACTION_VIEW
 * intent and start it through the passed context, so the system picks the handling activity. The
 * editable field keeps its text in remembered Compose state and reads it only when Open is tapped.
 */
package com.zenrotia.ui.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar

/**
 * Debug screen that opens app deep links: one typed by hand and a few fixed ones, each through an
 * ACTION_VIEW intent, as a link tapped outside the app would.
 */
class DeepLinksDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PromTheme {
                // The test tags here and below let UI tests find each element by a stable name.
                Scaffold(
                    modifier = Modifier.testTag("DeepLinksDebugActivity/Scaffold"),
                    topBar = {
                        PromToolbar(
                            title = "Deep Links",
                            onLeftButtonClicked = ::finish,
                        )
                    }
                ) { paddings ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Prefilled with the first fixed link, which also appears again as the
                        // first row below.
                        DeepLinkInputItem(this@DeepLinksDebugActivity, DEEP_LINKS.first(), "Deep link")
                        DEEP_LINKS.forEach { link ->
                            DeepLinkItem(this@DeepLinksDebugActivity, link)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * This order sets the order of the rows on screen; the first entry also seeds the input
         * field.
         */
        val DEEP_LINKS = listOf(
            "https://my.seller.example/cms/order",
            "https://my.seller.example/cms/chat",
            "https://my.seller.example/cms/client",
            "https://my.seller.example/cms/notifications",
            "https://my.seller.example/cms/settings/company",
        )
    }
}

/**
 * Draws one row: the link as text with an Open button under it. The link is fixed per call, so it
 * has no state of its own.
 */
@Composable
fun DeepLinkItem(
    context: Context,
    link: String
) {
    val typography = PromTheme.typography

    Text(
        modifier = Modifier
            .padding(top = 16.dp)
            .testTag("DeepLinkItem/Text"),
        text = link,
        style = typography.bodyMedium
    )
    PromButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .testTag("DeepLinkItem/PromButton"),
        onClick = {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            context.startActivity(intent)
        },
        text = "Open"
    )
}

@Composable
fun DeepLinkInputItem(
    context: Context,
    initialText: String,
    label: String
) {
    // remember keeps the typed text across recompositions; initialText is read only on the first
    // composition, so later changes to it don't reset the field.
    val state = remember {
        mutableStateOf<TextFieldValue>(TextFieldValue(initialText))
    }

    PromTextField(
        modifier = Modifier
            .testTag("DeepLinkInputItem/PromTextField"),
        value = state.value,
        label = label,
        onValueChange = { state.value = it }
    )
    // Reads state.value.text at tap time, so it opens whatever is in the field then, not
    // initialText.
    PromButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .testTag("DeepLinkInputItem/PromButton"),
        onClick = {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(state.value.text)
            )
            context.startActivity(intent)
        },
        text = "Open"
    )
}
