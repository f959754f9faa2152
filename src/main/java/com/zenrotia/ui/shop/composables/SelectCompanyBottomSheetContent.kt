/*
 * Renders the company picker shown in a bottom sheet as a lazily built list.
 * SelectCompanyBottomSheetContent shows a pinned title, then one CompanyAction row per
 * ChangeCompanyAction, then a trailing divider. Tapping a row hands that row's action to the
 * caller's onCompanySelected. No selection state is kept here: the radio mark only mirrors
 * action.isSelected, so the caller must pass a new list to move it. A preview renders two sample
 * companies with a no-op callback.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import ua.midanor.b2b.feature.kmm.shop.domain.ChangeCompanyAction
import ua.midanor.b2c.core.design.composable.radiobutton.PromRadioButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import com.zenrotia.R

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectCompanyBottomSheetContent(
    companies: List<ChangeCompanyAction>,
    onCompanySelected: (ChangeCompanyAction) -> Unit,
) {
    // The interop nested-scroll connection lets this list's scrolling be coordinated with a
    // View-system nested-scroll parent hosting the content.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // The header stays pinned while rows scroll under it. Its opaque white background keeps
        // those rows from showing through the title.
        stickyHeader {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = PromTheme.colors.white)
                    .padding(
                        horizontal = PromTheme.spaces.medium,
                        vertical = PromTheme.spaces.small
                    )
                    .testTag(
                        "SelectCompanyBottomSheetContent/Text"
                    ),
                text = stringResource(R.string.notifications_select_company_dialog_title),
                style = PromTheme.typography.bodyMedium.bold,
                color = PromTheme.colors.black.primary,
            )
        }
        // No key is given, so rows are identified by position. An empty list renders only the
        // title and the divider.
        items(
            items = companies,
        ) { action ->
            CompanyAction(action = action, onCompanySelected = onCompanySelected)
        }
        // The divider is an ordinary last item, so it scrolls away with the rows rather than
        // staying pinned.
        item {
            HorizontalDivider(
                modifier = Modifier
                    .testTag("SelectCompanyBottomSheetContent/HorizontalDivider")
                    .padding(top = PromTheme.spaces.medium),
                thickness = 1.dp,
                color = PromTheme.colors.black.shade100,
            )
        }
    }
}

@Composable
private fun CompanyAction(
    action: ChangeCompanyAction,
    onCompanySelected: (ChangeCompanyAction) -> Unit,
) {
    // Because clickable comes before padding in the modifier chain, the padded area is part of the
    // touch target, so the whole row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The callback receives this row's own action unchanged. Any change of selection
                // is left to the caller.
                onCompanySelected(action)
            }
            .padding(all = PromTheme.spaces.medium)
            .testTag("CompanyAction/Row"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights split the width between the inner group (75%) and the id text (25%). A long name
        // therefore ellipsizes inside its share instead of pushing the id out of view.
        Row(
            modifier = Modifier
                .weight(0.75f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick set to null the radio button takes no input of its own. Taps fall
            // through to the row, and the checked state comes only from action.isSelected.
            PromRadioButton(
                selected = action.isSelected,
                onClick = null,
                Modifier
                    .testTag("CompanyAction/PromRadioButton"),
            )

            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("CompanyAction/Spacer"),
            )

            // The same drawable is used for both loading and error. This keeps the fixed 24dp slot
            // filled whether the logo is pending, fails, or loads.
            SubcomposeAsyncImage(
                error = {
                    Image(
                        modifier = Modifier
                            .testTag("CompanyAction/Image"),
                        painter = painterResource(R.drawable.ic_foreground),
                        contentDescription = null,
                    )
                },
                loading = {
                    Image(
                        modifier = Modifier
                            .testTag("CompanyAction/Image1"),
                        painter = painterResource(R.drawable.ic_foreground),
                        contentDescription = null,
                    )
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                modifier = Modifier
                    .size(24.dp)
                    .testTag("CompanyAction/SubcomposeAsyncImage"),
                contentDescription = null,
                model = action.logo,
            )

            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("CompanyAction/Spacer1"),
            )

            // A single line with ellipsis keeps every row the same height regardless of name
            // length.
            Text(
                modifier = Modifier
                    .padding(end = PromTheme.spaces.medium)
                    .testTag("CompanyAction/Text1"),
                text = action.name,
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The id is passed as the format argument of a string resource. For example, id 123 is
        // inserted into store_company_id_format. The shade700 colour sets it apart from the name.
        Text(
            modifier = Modifier
                .weight(0.25f)
                .testTag("CompanyAction/Text"),
            text = stringResource(R.string.store_company_id_format, action.id),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade700,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Both sample companies have isSelected false, so the preview shows no checked radio button.
 */
@Preview(showBackground = false)
@Composable
fun SelectCompanyBottomSheetPreview() {
    PromTheme {
        SelectCompanyBottomSheetContent(
            companies = listOf(
                ChangeCompanyAction(
                    id = 123,
                    name = "Name 1",
                    isSelected = false,
                    logo = "",
                    domain = "companyOne",
                ),
                ChangeCompanyAction(
                    id = 456,
                    name = "Name 2",
                    isSelected = false,
                    logo = "",
                    domain = "companyOne",
                ),
            ),
            onCompanySelected = {},
        )
    }
}
