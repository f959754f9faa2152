/*
 * Converts a network ErrorResponse into the domain ErrorBesidaDomain. The code and kind carry
 * across unchanged, the type is resolved through ErrorBesidaDomain.ErrorType.getErrorType, and
 * each raw ErrorKey becomes its domain twin.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.data.network.models.ErrorKey
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorKeysBesidaDomain

/**
 * A null type reaches getErrorType as an empty string, and a null errorKeys becomes an empty list,
 * so neither field is null in the domain error; keys keep their order.
 */
internal fun ErrorResponse.toDomain(): ErrorBesidaDomain =
    ErrorBesidaDomain(
        errorCode = errorCode,
        errorKind = errorKind,
        type = ErrorBesidaDomain.ErrorType.getErrorType(type.orEmpty()),
        errorKeys = errorKeys?.map(ErrorKey::toDomain).orEmpty()
    )

/**
 * Pairs constants by name; as an exhaustive when expression, a new ErrorKey constant will not
 * compile until a branch is added here.
 */
internal fun ErrorKey.toDomain(): ErrorKeysBesidaDomain =
    when (this) {
        ErrorKey.ROOM_ID -> ErrorKeysBesidaDomain.ROOM_ID
        ErrorKey.USER_IN_ROOM -> ErrorKeysBesidaDomain.USER_IN_ROOM
        ErrorKey.MESSAGE_STOP_WORDS -> ErrorKeysBesidaDomain.MESSAGE_STOP_WORDS
        ErrorKey.MESSAGE_CAPS_LOCK -> ErrorKeysBesidaDomain.MESSAGE_CAPS_LOCK
        ErrorKey.UNIQUE_USERS -> ErrorKeysBesidaDomain.UNIQUE_USERS
        ErrorKey.MESSAGE_IN_ROOM -> ErrorKeysBesidaDomain.MESSAGE_IN_ROOM
        ErrorKey.MESSAGE_TYPE -> ErrorKeysBesidaDomain.MESSAGE_TYPE
        ErrorKey.ROOM_BANNED -> ErrorKeysBesidaDomain.ROOM_BANNED
        ErrorKey.EDIT_MESSAGE -> ErrorKeysBesidaDomain.EDIT_MESSAGE
    }
