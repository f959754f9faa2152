/*
 * Koin definition binding ChatAuthStatus to a ChatAuthStatusImpl that takes no dependencies.
 */
package com.zenrotia.di

import com.zenrotia.di.core.ChatAuthStatus
import com.zenrotia.di.core.ChatAuthStatusImpl
import org.koin.core.definition.Definition

internal val ChatAuthStatusDefinition: Definition<ChatAuthStatus> = { ChatAuthStatusImpl() }
