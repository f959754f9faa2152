package ua.midanor.b2b.feature.clients.navigation

import androidx.compose.runtime.compositionLocalOf

import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.core.compose.utils.BackStackWithResult

val LocalBackStackProvider =
    compositionLocalOf<BackStackWithResult<ClientsNavigationResult, ClientsNode.NavTarget>> {
        // Reading this with no enclosing provider throws, so screens must sit under one.
        error("BackStack was not provided")
    }
