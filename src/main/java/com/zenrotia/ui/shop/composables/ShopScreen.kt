/*
 * Builds the shop tab with Jetpack Compose. ShopScreen gets a ShopViewModel and a ClientsLauncher
 * from Koin and collects the view state. It passes each one-off ShopLabel from the view model to
 * handleShopLabel, together with a snackbar callback and a shared confirm-dialog flag. Its visible
 * body comes from ShopScreenProgressContent inside a snackbar host. ShopContent is the stateless
 * layout: a toolbar, an optional company card, an optional notification banner, each listing block
 * drawn as one rounded card of menu items, and the app version, with every tap reported as a
 * ShopIntent through onAction.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.zenrotia.BuildConfig
import com.zenrotia.R
import com.zenrotia.ui.shop.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlock
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopIntent
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopLabel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopState
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.counter.PromCounter
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Card
import ua.midanor.b2c.core.design.icon.default_.Email
import ua.midanor.b2c.core.design.icon.default_.Logout
import ua.midanor.b2c.core.design.icon.default_.Settings
import ua.midanor.b2c.core.design.icon.default_.Star
import ua.midanor.b2c.core.design.icon.default_.User
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.core.compose.composables.MenuItem
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity
import ua.midanor.core.compose.extensions.rememberFlow
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Manager
import ua.midanor.core.compose.icons.promb2bicons.prosale
import ua.midanor.core.compose.icons.promb2bicons.Rocket
import ua.midanor.core.compose.icons.promb2bicons.Statistica

@Composable
fun ShopScreen() {
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so the same instance
    // and its state survive recomposition and configuration changes.
    val viewModel: ShopViewModel = koinViewModel()
    val promB2BRouter: ClientsLauncher = koinInject()
    // collectAsState needs a starting value, so a default ShopState() is drawn until viewState
    // first emits, and everything below must render sensibly from that default.
    val state = viewModel.viewState.collectAsState(ShopState())
    // When the context cannot be resolved to an activity, the screen returns before remembering or
    // drawing anything; the snackbar and label handlers below both need the activity.
    val activity = LocalContext.current.getActivity() ?: return

    // The same MutableState object goes to handleShopLabel and to ShopScreenProgressContent, so a
    // change made by one is seen by the other on the next recomposition.
    val confirmDialog = remember { mutableStateOf(false) }
    // remember keeps a single snackbar state across recompositions, so a snackbar already on
    // screen is not dropped when the screen redraws.
    val snackbarState = remember {
        PromSnackbarState()
    }
    val coroutineScope = rememberCoroutineScope()

    // showShopTextSnackBar suspends, so it runs in the screen's scope and is cancelled when the
    // screen leaves composition.
    val showTextSnackBar: (String, (() -> Unit)?) -> Unit = { text, onActionClick ->
        coroutineScope.launch {
            showShopTextSnackBar(
                promSnackbarState = snackbarState,
                text = text,
                callback = onActionClick,
                activity = activity
            )
        }
    }

    val actions = rememberFlow(viewModel.actions)
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it, so no label is handled twice by parallel
    // collectors.
    LaunchedEffect(Unit) {
        // collectLatest cancels a handler that is still suspended when the next label arrives, so
        // only the newest label's handling runs to completion.
        actions.collectLatest { action ->
            handleShopLabel(action, activity, promB2BRouter, showTextSnackBar, confirmDialog, viewModel)
        }
    }

    // The host wraps the whole screen so that snackbars shown through snackbarState appear over
    // the shop content.
    PromSnackbarHost(
        promSnackbarState = snackbarState,
        modifier = Modifier
            .fillMaxSize()
            .testTag("ShopScreen/PromSnackbarHost")
    ) {
        Surface(color = PromTheme.colors.black.shade100) {
            // ShopScreenProgressContent returns a composable lambda; the trailing () invokes it
            // here so its content is drawn inside the Surface.
            ShopScreenProgressContent(viewModel, state, confirmDialog)()
        }
    }
}

@Composable
fun ShopContent(modifier: Modifier = Modifier, state: ShopState, onAction: (ShopIntent) -> Unit) {
    Column(
        modifier = modifier,
    ) {
        PromToolbar(
            Modifier.testTag("ShopContent/PromToolbar"),
            title = stringResource(R.string.store_title),
            leftButtonType = LeftButtonType.HIDDEN,
        )
        // Horizontal padding sits outside verticalScroll and the 50 dp bottom padding inside it,
        // so the bottom gap scrolls with the content as trailing space instead of shrinking the
        // viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = PromTheme.spaces.medium)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 50.dp),
        ) {
            // The company card appears only when companyBlock is non-null; its numeric id is
            // turned into text for the id format string used in SelectedCompany.
            state.companyBlock?.let {
                SelectedCompany(
                    modifier = Modifier
                        .padding(top = PromTheme.spaces.medium)
                        .testTag("ShopContent/SelectedCompany"),
                    companyId = it.id.toString(),
                    companyName = it.name,
                    packageName = it.prosalePackage,
                    companyLogo = it.logo,
                    isMultiAccountEnabled = it.isMultiAccountEnabled,
                    onSelectCompanyClicked = { onAction(ShopIntent.OnChangeCompanyClicked) }
                )
            }

            // The banner and the spacer above it are both inside this block, so no empty gap is
            // left when there is no notification.
            state.notificationBlock?.also {
                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("ShopContent/Spacer")
                )

                // A tap anywhere on the banner sends OnAddCardClicked, whatever text or counter it
                // shows.
                Row(
                    modifier = Modifier
                        .clip(PromTheme.shapes.m)
                        .background(
                            color = PromTheme.colors.yellow.shade50,
                            shape = PromTheme.shapes.m
                        )
                        .border(
                            width = 1.dp,
                            color = PromTheme.colors.yellow.primary,
                            shape = PromTheme.shapes.m
                        )
                        .padding(
                            horizontal = PromTheme.spaces.medium,
                            vertical = PromTheme.spaces.little
                        )
                        .clickable { onAction(ShopIntent.OnAddCardClicked) }
                        .testTag("ShopContent/Row"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text the width left after the counter and arrow, so
                    // they keep their size while long text wraps and is cut after three lines.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("ShopContent/Text1"),
                        text = it.text,
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.primary,
                        maxLines = 3
                    )

                    Spacer(
                        Modifier
                            .width(PromTheme.spaces.medium)
                            .testTag("ShopContent/Spacer1")
                    )

                    PromCounter(
                        value = it.counter,
                        modifier = Modifier.testTag("ShopContent/PromCounter")
                    )

                    Spacer(
                        Modifier
                            .width(PromTheme.spaces.small)
                            .testTag("ShopContent/Spacer2")
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_arrow_new),
                        contentDescription = null,
                        modifier = Modifier.testTag("ShopContent/Image")
                    )
                }
            }

            // Every block is preceded by a medium spacer, so even a block with no items still adds
            // that gap.
            state.listingBlocks.forEach { listingBlock ->
                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("ShopContent/Spacer3")
                )
                listingBlock.items.forEachIndexed { index, it ->
                    // Items of a block form one card: only its outer corners stay rounded
                    val shape = when {
                        // Worked cases: one item keeps all four corners; with three items, index 0
                        // keeps the top corners, index 1 is square and index 2 keeps the bottom
                        // corners; with two items the middle branch never matches.
                        listingBlock.items.size < 2 -> PromTheme.shapes.m
                        index == 0 -> PromTheme.shapes.m.copy(
                            bottomStart = ZeroCornerSize,
                            bottomEnd = ZeroCornerSize
                        )
                        index != listingBlock.items.lastIndex -> PromTheme.shapes.m.copy(all = ZeroCornerSize)
                        else -> PromTheme.shapes.m.copy(
                            topStart = ZeroCornerSize,
                            topEnd = ZeroCornerSize
                        )
                    }
                    // Background and clip use the same shape so the white fill and the item's own
                    // drawing match the card's corners. The divider is drawn under every item but
                    // the last, and the test tag comes from the kind, for example BANK_CARD gives
                    // "miShop/bank_card".
                    MenuItem(
                        modifier = Modifier
                            .background(
                                color = PromTheme.colors.white,
                                shape = shape
                            )
                            .clip(shape),
                        hasDivider = index != listingBlock.items.lastIndex,
                        text = it.text,
                        testTag = "miShop/${it.kind.name.lowercase()}",
                        iconStart = {
                            Icon(
                                modifier = Modifier.testTag("ShopContent/Icon"),
                                painter = rememberVectorPainter(getImageVectorByKind(it.kind)),
                                contentDescription = null,
                            )
                        },
                        iconEnd = {
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_new),
                                contentDescription = null
                            )
                        },
                        onItemClicked = { onAction(ShopIntent.OnListItemClicked(it.kind)) },
                    )
                }
            }

            // The build's version name is always the last line of the scrolling column, centred
            // and cut to one line.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PromTheme.spaces.small)
                    .testTag("ShopContent/Text"),
                text = BuildConfig.VERSION_NAME,
                textAlign = TextAlign.Center,
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.shade700,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws the company card: logo, name, package text and formatted id, with switching between
 * companies offered only when isMultiAccountEnabled is true.
 */
@Composable
private fun SelectedCompany(
    modifier: Modifier,
    companyId: String,
    companyName: String,
    packageName: String,
    companyLogo: String?,
    isMultiAccountEnabled: Boolean,
    onSelectCompanyClicked: () -> Unit
) {
    // The card is clickable only when multi-account is enabled; otherwise taps do nothing, while
    // background and clip still give it rounded corners.
    Row(
        modifier = modifier
            .background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m
            )
            .clip(PromTheme.shapes.m)
            .clickable(
                enabled = isMultiAccountEnabled,
                onClick = onSelectCompanyClicked
            )
            .padding(horizontal = PromTheme.spaces.medium)
            .padding(vertical = 12.dp)
            .testTag("SelectedCompany/Row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo loads asynchronously into a 40 dp box, showing a spinner while loading and a
        // generic user icon if loading fails.
        SubcomposeAsyncImage(
            model = companyLogo,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .testTag("SelectedCompany/SubcomposeAsyncImage"),
            loading = { CircularProgressIndicator() },
            success = { SubcomposeAsyncImageContent() },
            error = {
                Icon(
                    imageVector = PromIcons.Default.User,
                    contentDescription = null
                )
            }
        )

        // weight(1f) lets the text column take the remaining width while leaving room for the
        // arrow; the end padding separates the text from the arrow and is dropped when no arrow is
        // drawn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = PromTheme.spaces.medium)
                .padding(end = if (isMultiAccountEnabled) PromTheme.spaces.medium else 0.dp)
                .weight(1f)
        ) {
            Text(
                modifier = Modifier.testTag("SelectedCompany/Text"),
                text = companyName,
                style = PromTheme.typography.bodyMedium.bold,
                color = PromTheme.colors.black.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                modifier = Modifier
                    .padding(top = PromTheme.spaces.xSmall)
                    .testTag("SelectedCompany/Text1"),
                text = packageName,
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // companyId is inserted into the store_company_id_format string resource rather than
            // shown as raw text.
            Text(
                modifier = Modifier
                    .padding(top = PromTheme.spaces.xSmall)
                    .testTag("SelectedCompany/Text2"),
                text = stringResource(id = R.string.store_company_id_format, companyId),
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.shade700,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Uses the same condition as clickable above, so the rotated arrow appears exactly when
        // the card can be tapped to change company.
        if (isMultiAccountEnabled) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .rotate(90f)
                    .testTag("SelectedCompany/Image"),
                painter = painterResource(id = R.drawable.ic_arrow_new),
                contentDescription = null
            )
        }
    }
}

/**
 * The when has no else branch, so a new Kind constant stops this from compiling until it is given
 * an icon here.
 */
private fun getImageVectorByKind(kind: ShopBlock.ListItem.Kind): ImageVector = when (kind) {
    ShopBlock.ListItem.Kind.PROSALE -> PromB2bIcons.Medium.prosale
    ShopBlock.ListItem.Kind.STATISTICS -> PromB2bIcons.Medium.Statistica
    ShopBlock.ListItem.Kind.REVIEWS -> PromIcons.Default.Star
    ShopBlock.ListItem.Kind.GRADES -> PromB2bIcons.Medium.Rocket
    ShopBlock.ListItem.Kind.CLIENTS -> PromIcons.Default.User
    ShopBlock.ListItem.Kind.BANK_CARD -> PromIcons.Default.Card
    ShopBlock.ListItem.Kind.MANAGER -> PromB2bIcons.Medium.Manager
    ShopBlock.ListItem.Kind.SETTINGS -> PromIcons.Default.Settings
    ShopBlock.ListItem.Kind.SUPPORT -> PromIcons.Default.Email
    ShopBlock.ListItem.Kind.EXIT -> PromIcons.Default.Logout
}

/**
 * Previews ShopContent with a default ShopState and a no-op action handler under the app theme, so
 * only the toolbar, whatever blocks the default state holds, and the version line appear.
 */
@ThemedPreviews
@Composable
fun StorePreview() {
    PromTheme {
        ShopContent(state = ShopState(), onAction = {})
    }
}
