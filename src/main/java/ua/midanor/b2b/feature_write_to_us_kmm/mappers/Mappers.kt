/*
 * Translates between the layers of the write-to-us screen. Network Type trees become domain Type
 * trees, and view events become store intents. Store state becomes view state, and store labels
 * become view effects. Every function here is stateless, so the view reaches the store and hears
 * back only through these translations.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mappers

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreLabel
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreState
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEffect
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEvent
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewState

/**
 * Recurses into child, so the whole tree is rebuilt node by node. A null child list stays null
 * rather than becoming empty.
 */
fun mapNetworkModelToDomain(networkModel: ua.midanor.b2b.feature_write_to_us_kmm.data.models.Type): Type {
    return Type(
        text = networkModel.text,
        value = networkModel.value,
        child = networkModel.child?.map { mapNetworkModelToDomain(it) }
    )
}

/**
 * Clicks that carry no data map to object intents. Selected items and typed text pass through
 * unchanged.
 */
fun mapViewEventToStoreIntent(viewEvent: WriteToUsViewEvent): WriteToUsStoreIntent = when (viewEvent) {
    is WriteToUsViewEvent.UrlClick -> WriteToUsStoreIntent.OpenUrl
    is WriteToUsViewEvent.OnSubjectFieldItemClicked -> WriteToUsStoreIntent.SubjectSelected(viewEvent.item)
    is WriteToUsViewEvent.OnSubjectDetailsItemClicked -> WriteToUsStoreIntent.SubjectDetailsSelected(viewEvent.item)
    is WriteToUsViewEvent.OnTextChanged -> WriteToUsStoreIntent.MessageTextChanged(viewEvent.text)
    is WriteToUsViewEvent.OnSubjectFieldClicked -> WriteToUsStoreIntent.ShowFirstFieldPopUp
    is WriteToUsViewEvent.OnSubjectDetailsFieldClicked -> WriteToUsStoreIntent.ShowSecondFieldPopUp
    is WriteToUsViewEvent.SendClick -> WriteToUsStoreIntent.Send
}

/**
 * Only the text of each selected subject reaches the view. With no selection, that field's text is
 * null.
 */
fun mapStoreStateToViewState(storeState: WriteToUsStoreState): WriteToUsViewState = WriteToUsViewState(
    isLoading = storeState.isLoading,
    isContentVisible = storeState.isContentVisible,
    isSecondFieldVisible = storeState.isShowSubjectDetailsField,
    subjectFieldText = storeState.selectSubjectField?.text,
    subjectDetailsFieldText = storeState.selectSubjectDetailsField?.text,
    isSendEnable = storeState.isSendEnable,
    isTextFieldVisible = storeState.isTextFieldVisible,
    messageText = storeState.messageText
)

/**
 * CloseScreen carries no payload. The other labels hand their error, items or url straight
 * through.
 */
fun mapStoreLabelsToViewEffects(label: WriteToUsStoreLabel): WriteToUsViewEffect = when (label) {
    is WriteToUsStoreLabel.ShowError -> WriteToUsViewEffect.ShowError(label.error)
    is WriteToUsStoreLabel.ShowFieldSubjectPopup -> WriteToUsViewEffect.ShowSubjectFieldPopup(label.items)
    is WriteToUsStoreLabel.ShowFieldSubjectDetailsPopup -> WriteToUsViewEffect.ShowSubjectDetailsFieldPopup(label.items)
    is WriteToUsStoreLabel.OpenUrl -> WriteToUsViewEffect.OpenUrl(label.url)
    is WriteToUsStoreLabel.CloseScreen -> WriteToUsViewEffect.CloseScreen
}
