/*
 * Supplies ready-made composable lambdas for the company selection bottom sheet and its company
 * rows. lambda_1 and lambda_2 are lazy list item bodies. The first is a white header with rounded
 * top corners that stacks a spacer, a centered drag handle, a centered title and another spacer.
 * The second is a lone medium spacer. lambda_3, lambda_4 and lambda_5 fill the loading, success
 * and error slots of a Coil SubcomposeAsyncImage. A pending or failed load shows the same shop
 * icon, and a loaded image is cropped into a bordered circle. lambda_6 draws nothing.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.zenrotia.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

/**
 * Each value is an object property, so its lambda is built once on first use and every later read
 * returns that same instance; internal keeps them inside the module. The image tags differ only by
 * suffix (Image, Image1, Image2), which lets a test tell which load state is on screen.
 */
object `ComposableSingletons$SelectCompanyBottomSheetContentKt` {

    // Start of restore group lambda-1
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        // Sticky header of the bottom sheet
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PromTheme.colors.white,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Small gap above the drag handle. The spacer tags in this object are Spacer, Spacer1,
            // Spacer2 and Spacer3, and tests can tell the spacers apart only while each tag stays
            // distinct.
            Spacer(
                Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("SelectCompanyBottomSheetContent/Spacer")
            )
            // The column places its children at the start edge, so the handle needs its own align
            // call to sit in the middle.
            DragNDrop(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("SelectCompanyBottomSheetContent/DragNDrop")
            )
            // Largest of the gaps, separating the handle from the title.
            Spacer(
                Modifier
                    .height(PromTheme.spaces.big)
                    .testTag("SelectCompanyBottomSheetContent/Spacer1")
            )
            // Centered like the handle. The text comes from a string resource, so it follows the
            // device locale.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("SelectCompanyBottomSheetContent/Text"),
                text = stringResource(id = R.string.store_select_company_text),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.h1,
            )

            // Medium gap that closes the header. The white rounded background belongs to the
            // column, so it also spans these spacers and forms the sheet's rounded top edge.
            Spacer(
                Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("SelectCompanyBottomSheetContent/Spacer2")
            )
        }
    }
    // End of restore group lambda-1
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier.height(
                PromTheme.spaces.medium
            ).testTag("SelectCompanyBottomSheetContent/Spacer3")
        )

    }
    // Start of restore group lambda-3
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { it ->
            Image(
                painter = painterResource(id = R.drawable.ic_shop_tab),
                contentDescription = null,
                modifier = Modifier.testTag("CompanyAction/Image")
            )
        }
    // End of restore group lambda-3
    // Start of restore group lambda-4
    internal val lambda_4: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
        { it ->
            Image(
                painter = it.painter,
                contentDescription = null,
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = PromTheme.colors.black.shade400,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .testTag("CompanyAction/Image1"),
                contentScale = ContentScale.Crop,
            )
        }
    // End of restore group lambda-4
    // Start of restore group lambda-5
    internal val lambda_5: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { it ->
            Image(
                painter = painterResource(id = R.drawable.ic_shop_tab),
                contentDescription = null,
                modifier = Modifier.testTag("CompanyAction/Image2")
            )
        }
    // End of restore group lambda-5
    // Start of restore group lambda-6
    internal val lambda_6: @Composable () -> Unit = {}
    // End of restore group lambda-6
}
