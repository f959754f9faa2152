/*
 * Turns the domain screen data state and its error cases into their UI counterparts for
 * RoomUiState. Only OnError carries a payload, its error, which goes through the error mapper.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.feature.chat.room.models.RoomUiDataState
import ua.midanor.b2c.feature.chat.room.models.RoomUiError
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomDataState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomError
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomState

internal fun RoomState.mapDataStateToUiModel(): RoomUiDataState = when (dataState) {
    RoomDataState.FullScreenLoad -> RoomUiDataState.FullScreenLoad
    is RoomDataState.OnData -> RoomUiDataState.OnData
    is RoomDataState.OnError -> RoomUiDataState.OnError(error = (dataState as RoomDataState.OnError).error.mapToUiModel())
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun RoomError.mapToUiModel(): RoomUiError = when (this) {
    RoomError.BannedError -> RoomUiError.BannedError
    RoomError.WrongUserError -> RoomUiError.WrongUserError
    RoomError.UnauthorizedError -> RoomUiError.UnauthorizedError
    RoomError.UnknownError -> RoomUiError.UnknownError
    RoomError.NoNetworkError -> RoomUiError.NoNetworkError
}
