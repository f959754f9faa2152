/*
 * Supplies composable lambdas for the shop screen: an arrow icon with no content description,
 * three Coil SubcomposeAsyncImage slots for the selected company's picture, and a sample rendering
 * of ShopContent. For the picture, loading and error both show the company placeholder drawable,
 * so a broken image looks the same as one still loading. Success draws the fetched painter cropped
 * to a circle with a 1 dp border. The tags SelectedCompany/Image1 to Image3 mark the three states
 * for tests.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.zenrotia.R
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlock
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopState
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Properties of an object are created once on first access, so every read returns the same lambda
 * instance rather than a new one per call; internal limits them to this module.
 */
object `ComposableSingletons$ShopScreenKt` {
    // Start of restore group lambda-1
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_new),
            contentDescription = null,
            modifier = Modifier.testTag("ShopContent/Icon1")
        )
    }
    // End of restore group lambda-1
    // Start of restore group lambda-2
    internal val lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { it ->
            Image(
                painter = painterResource(id = R.drawable.ic_company_placeholder),
                contentDescription = null,
                modifier = Modifier.testTag("SelectedCompany/Image1")
            )
        }
    // End of restore group lambda-2
    // Start of restore group lambda-3
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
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
                    .testTag("SelectedCompany/Image2"),
                contentScale = ContentScale.Crop,
            )
        }
    // End of restore group lambda-3
    // Start of restore group lambda-4
    internal val lambda_4: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { it ->
            Image(
                painter = painterResource(id = R.drawable.ic_company_placeholder),
                contentDescription = null,
                modifier = Modifier.testTag("SelectedCompany/Image3")
            )
        }
    // End of restore group lambda-4
    // Start of restore group lambda-5
    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            // Renders the shop content with fixed data, and onAction ignores every event, so
            // tapping a row does nothing here. The state holds a company block with id 123456 and
            // multi-account enabled, followed by two listing blocks. The first block has clients,
            // bank card and manager rows, and the second has settings and exit rows. A footer
            // carries a version label. The first ShopState argument and the second company block
            // argument are passed by position, so their meaning depends on the order of the
            // constructor parameters.
            ShopContent(
                modifier = Modifier
                    .background(
                        PromTheme.colors.black.shade100
                    )
                    .testTag("StorePreview/ShopContent"),
                state = ShopState(
                    false,
                    companyBlock = ShopBlock.CompanyBlock(
                        id = 123456,
                        null,
                        prosalePackage = "Specialized",
                        name = "Prom Mix",
                        isMultiAccountEnabled = true
                    ),
                    listingBlocks = listOf(
                        ShopBlock.ListingBlock(
                            items = listOf(
                                ShopBlock.ListItem(kind = ShopBlock.ListItem.Kind.CLIENTS, text = "Clients"),
                                ShopBlock.ListItem(kind = ShopBlock.ListItem.Kind.BANK_CARD, text = "Cards"),
                                ShopBlock.ListItem(kind = ShopBlock.ListItem.Kind.MANAGER, text = "Manager"),
                            )
                        ),
                        ShopBlock.ListingBlock(
                            items = listOf(
                                ShopBlock.ListItem(kind = ShopBlock.ListItem.Kind.SETTINGS, text = "Settings"),
                                ShopBlock.ListItem(kind = ShopBlock.ListItem.Kind.EXIT, text = "Exit"),
                            )
                        ),
                    ),
                    footerBlock = ShopBlock.FooterBlock(version = "1.0.1 --debug")
                ),
                onAction = {}
            )
        }
    // End of restore group lambda-5
}
