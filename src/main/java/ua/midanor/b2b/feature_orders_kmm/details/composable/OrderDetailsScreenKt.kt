/*
 * Hosts the order details screen in Compose. It resolves the view model for the given payload,
 * renders its collected UI state and turns one-off labels from its actions flow into Android
 * navigation: bottom sheet dialogs, activity launches and finishing the host activity. Results
 * from launched activities are turned into view events, either by router callbacks or by the
 * activities' own onResult parsers, and passed back through obtainEvent. The launchers are
 * registered during composition, before the LaunchedEffect that uses them. OrderDetailsContent
 * gets the same actions flow and a sendEvent lambda for user input.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core.extensions.openDialActivity
import ua.midanor.b2b.core.extensions.openViberActivity
import ua.midanor.b2b.core.extensions.openWhatsAppActivity
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_ui.extensions.isFragmentVisible
import ua.midanor.b2b.feature_orders_kmm.cancellation.OrderCancellationActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsViewModel
import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ChangeStatusBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ContactActionsBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ModifyCartItemBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.di.OrderDetailsRouter
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountActivity
import ua.midanor.b2b.feature_orders_kmm.history.OrderHistoryActivity
import ua.midanor.b2b.feature_orders_kmm.note.OrderNoteActivity
import ua.midanor.core.compose.extensions.activity

@Composable
fun OrderDetailsScreen(payload: OrderDetailsPayload) {
    // Koin passes the payload as a definition parameter; the view model is kept by the current
    // ViewModelStoreOwner, so the payload only shapes the instance created first and later
    // recompositions reuse it.
    val viewModel: OrderDetailsViewModel = koinViewModel { parametersOf(payload) }
    // The empty OrderDetailsUIState is rendered until viewState emits its first value.
    val state by viewModel.viewState.collectAsState(OrderDetailsUIState())
    val context = LocalContext.current
    // If the context does not resolve to an Activity, the composable returns here and renders
    // nothing: no launchers are registered and no labels are collected.
    val activity = context.activity ?: return
    val router: OrderDetailsRouter = koinInject()
    val buildConfigProvider: BuildConfigProvider = koinInject()

    // Each launcher must be registered in composition, not inside the LaunchedEffect. The router
    // decodes the product result and hands any resulting events to obtainEvent.
    val launcherProductsId = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        router.onProductsResult(result) { viewModel.obtainEvent(it) }
    }

    // The client picker result goes through the router, which decides which events reach the view
    // model.
    val launcherClients = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        router.onClientResult(result) { viewModel.obtainEvent(it) }
    }

    // The payment method result is decoded by the router in the same way, so its event types live
    // in the router.
    val launcherPaymentMethod = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        router.onPaymentMethodResult(result) { viewModel.obtainEvent(it) }
    }

    // OrderNoteActivity.onResult gives a nullable note; a null result sends no event.
    val launcherNotes = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val note = OrderNoteActivity.onResult(result)
        note?.let {
            viewModel.obtainEvent(
                OrderDetailsViewEvent.NoteAdded(it)
            )
        }
    }

    // Only RESULT_OK closes the details screen after a cancellation reason is submitted. Any other
    // result code leaves the order open.
    val launchCancellationReason = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

    // The delivery option result is passed to the router, which may emit events for the view
    // model.
    val launchDeliveryOption = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        router.onDeliveryOptionResult(result) { viewModel.obtainEvent(it) }
    }

    // A non-null discount result carries both the discount and the recalculated total, and both
    // are sent in one DiscountApplied event so they stay consistent.
    val launchSetDiscountActivity = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val discountResult = OrderDiscountActivity.onResult(result)
        discountResult?.let {
            viewModel.obtainEvent(
                OrderDetailsViewEvent.DiscountApplied(
                    discount = it.discount,
                    totalPriceWithDiscount = it.totalPriceWithDiscount
                )
            )
        }
    }

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves. collectLatest cancels the handling of a label if a newer one arrives while
    // it is still suspended.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { label ->
            when (label) {
                is OrderDetailsLabel.OpenChangeStatusDialog -> {
                    val tag = ChangeStatusBottomDialogFragment.TAG
                    // Guards against stacking a second status dialog when the label repeats.
                    // return@collectLatest skips only this label and collection goes on.
                    if (activity.isFragmentVisible(tag)) return@collectLatest
                    ChangeStatusBottomDialogFragment.newInstance(
                        ChangeStatusBottomDialogFragment.Config(
                            label.selectedStatus,
                            label.statuses
                        )
                    ) { newStatus ->
                        viewModel.obtainEvent(
                            OrderDetailsViewEvent.StatusChanged(newStatus)
                        )
                    }.apply {
                        // The dialog is added through a transaction committed with
                        // commitAllowingStateLoss. It does not throw if the activity state is
                        // already saved, but the transaction can then be lost on restore.
                        activity.supportFragmentManager.beginTransaction()
                            .add(this, tag).commitAllowingStateLoss()
                    }
                }

                is OrderDetailsLabel.OpenActionBottomDialog -> {
                    // Same tag guard as the status dialog, so repeated labels don't open a second
                    // contact sheet.
                    if (activity.isFragmentVisible(ContactActionsBottomDialogFragment.TAG)) return@collectLatest
                    // The label's flags decide which actions the sheet offers. A null client phone
                    // becomes an empty string for dial, Viber and WhatsApp. SMS, email, Viber and
                    // WhatsApp also report an event after opening, while dialing reports none.
                    ContactActionsBottomDialogFragment.newInstance(
                        ContactActionsBottomDialogFragment.Config(
                            isShowPhone = label.isShowPhone,
                            isShowCopyOrder = label.isShowCopyOrder,
                            isShowChat = label.isShowChat
                        ),
                        onCopyOrderClicked = {
                            viewModel.obtainEvent(
                                OrderDetailsViewEvent.CopyOrderClicked
                            )
                        },
                        onPhoneClicked = { activity.openDialActivity(label.order.clientPhone ?: "") },
                        onSmsClicked = {
                            router.openSmsActivity(activity, label.order)
                            viewModel.obtainEvent(OrderDetailsViewEvent.SmsActionClicked)
                        },
                        onEmailClicked = {
                            router.openEmailActivity(activity, label.order)
                            viewModel.obtainEvent(OrderDetailsViewEvent.EmailActionClicked)
                        },
                        onViberClicked = {
                            activity.openViberActivity(label.order.clientPhone ?: "")
                            viewModel.obtainEvent(OrderDetailsViewEvent.ViberActionClicked)
                        },
                        onWhatsAppClicked = {
                            activity.openWhatsAppActivity(label.order.clientPhone ?: "")
                            viewModel.obtainEvent(OrderDetailsViewEvent.WhatsAppActionClicked)
                        },
                        onStartChatClicked = {
                            viewModel.obtainEvent(OrderDetailsViewEvent.OnStartChatClicked)
                        }
                    ).show(
                        activity.supportFragmentManager,
                        ContactActionsBottomDialogFragment.TAG
                    )
                }

                is OrderDetailsLabel.OpenCartItemBottomDialog -> {
                    // Tag guard against opening the cart item sheet twice.
                    if (activity.isFragmentVisible(ModifyCartItemBottomDialogFragment.TAG)) return@collectLatest
                    // Save and remove send the item back as events. Edit opens the product screen
                    // as a plain activity start, so no result returns from it.
                    ModifyCartItemBottomDialogFragment.newInstance(
                        ModifyCartItemBottomDialogFragment.Config(
                            cartItem = label.cartItem,
                            isDeletable = label.isDeletable
                        ),
                        onSaveClicked = {
                            viewModel.obtainEvent(
                                OrderDetailsViewEvent.UpdateCartItem(
                                    it
                                )
                            )
                        },
                        onEditClicked = { item ->
                            router.openProductActivity(activity, item.productId)
                        },
                        onRemoveClicked = {
                            viewModel.obtainEvent(
                                OrderDetailsViewEvent.RemoveCartItem(
                                    it
                                )
                            )
                        }
                    ).show(
                        activity.supportFragmentManager,
                        ModifyCartItemBottomDialogFragment.TAG
                    )
                }

                is OrderDetailsLabel.StartDeliveryScreen -> {
                    // The analytics event is sent before the launch, so it is recorded even if the
                    // delivery screen returns no result.
                    viewModel.obtainEvent(OrderDetailsViewEvent.SendDeliveryAnalytics)
                    // The result comes back through launchDeliveryOption and then
                    // router.onDeliveryOptionResult.
                    launchDeliveryOption.launch(
                        router.getDeliveryOptionIntent(
                            activity,
                            label.order,
                            label.email,
                            label.isCreateMode
                        )
                    )
                }

                is OrderDetailsLabel.StartSetDiscountScreen -> {
                    // The initial model seeds the discount screen, and its result returns through
                    // launchSetDiscountActivity.
                    launchSetDiscountActivity.launch(
                        OrderDiscountActivity.newIntent(
                            activity,
                            label.discountInitialModel
                        )
                    )
                }

                is OrderDetailsLabel.StartAddProductsScreen -> {
                    // The already selected product ids go into the picker intent, and the result
                    // is handled by router.onProductsResult.
                    launcherProductsId.launch(
                        router.getSelectedProductsIntent(activity, label.selectedProductsIds)
                    )
                }

                is OrderDetailsLabel.StartChatScreen -> {
                    // Chat is started without a result launcher, so nothing is reported back from
                    // it.
                    router.startNewChat(activity, label.config)
                }

                is OrderDetailsLabel.StartNoteScreen -> {
                    // The note result is parsed by OrderNoteActivity.onResult in launcherNotes.
                    launcherNotes.launch(
                        OrderNoteActivity.newIntent(
                            activity,
                            label.payload
                        )
                    )
                }

                is OrderDetailsLabel.StartClientScreen -> {
                    // getClientIntent may return null, in which case no client screen is launched
                    // and no result arrives.
                    router.getClientIntent(activity, label.config)?.let {
                        launcherClients.launch(
                            it
                        )
                    }
                }

                is OrderDetailsLabel.StartClientNoteScreen -> {
                    // Client notes open as a plain activity with no result handling.
                    router.openClientNotesActivity(activity, label.note)
                }

                is OrderDetailsLabel.StartPaymentMethodScreen -> {
                    // The order id and current payment option id go into the intent, and the
                    // selection comes back via router.onPaymentMethodResult.
                    launcherPaymentMethod.launch(
                        router.getPaymentMethodIntent(
                            activity,
                            label.orderId,
                            label.paymentOptionId
                        )
                    )
                }

                is OrderDetailsLabel.StartProductScreen -> {
                    // The product screen opens without a result launcher, as in the cart item
                    // sheet's edit action.
                    router.openProductActivity(activity, label.productId)
                }

                is OrderDetailsLabel.StartHistoryScreen -> {
                    // History opens with a plain startActivity, so returning from it sends no
                    // event.
                    activity.startActivity(
                        OrderHistoryActivity.newIntent(
                            activity,
                            label.orderId
                        )
                    )
                }

                is OrderDetailsLabel.NavigateBack -> {
                    // Back navigation is delegated to the activity's own back handling instead of
                    // finishing it directly.
                    activity.onBackPressed()
                }

                is OrderDetailsLabel.OpenOrderCancellationReason -> {
                    // The outcome is handled by launchCancellationReason, which finishes this
                    // activity only on RESULT_OK.
                    val intent = OrderCancellationActivity.newIntent(activity, label.payload)
                    launchCancellationReason.launch(intent)
                }

                // Error, ItemsAdded and OrderSaved are shown by OrderDetailsContent.
                else -> Unit
            }
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        // The content gets the same actions flow for the labels ignored above, sendEvent routes
        // user input to obtainEvent, and the currency comes from BuildConfigProvider.
        OrderDetailsContent(
            state = state,
            actions = viewModel.actions,
            sendEvent = { viewModel.obtainEvent(it) },
            currency = buildConfigProvider.currency
        )
    }
}
