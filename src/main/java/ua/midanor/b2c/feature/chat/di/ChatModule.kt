/*
 * Builds the Koin module for the chat feature. chatModule installs the common messaging bindings
 * together with roomListDependencies, chatRoomDependencies and nativeDependencies. It also adds a
 * chats counter provider and one Besida client whose settings all come from MessagingDependencies.
 * Mappers, formatters and repositories are factories, so each injection gets a new instance, while
 * the unread messages service and chats service are singletons shared by every consumer.
 */
package ua.midanor.b2c.feature.chat.di

import kotlinx.datetime.Clock
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2c.core.notificationscounter.domain.ChatsCounterProvider
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.feature.chat.ChatsService
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.UnreadMessagesService
import ua.midanor.b2c.feature.chat.besida.BesidaClientFactory
import ua.midanor.b2c.feature.chat.common.data.AvatarStyleGenerator
import ua.midanor.b2c.feature.chat.common.data.ChatServiceImpl
import ua.midanor.b2c.feature.chat.common.data.InitialsGenerator
import ua.midanor.b2c.feature.chat.common.data.UnreadMessagesServiceImpl
import ua.midanor.b2c.feature.chat.common.data.mapper.LastMessageMapper
import ua.midanor.b2c.feature.chat.common.data.mapper.MessageDateFormatter
import ua.midanor.b2c.feature.chat.common.data.mapper.MessageDateInMillisFormatter
import ua.midanor.b2c.feature.chat.common.data.mapper.RoomBesidaModelMapper
import ua.midanor.b2c.feature.chat.common.data.mapper.UnreadMessagesMapper
import ua.midanor.b2c.feature.chat.common.data.mapper.toData
import ua.midanor.b2c.feature.chat.common.data.repository.ChatConnectionRepositoryImpl
import ua.midanor.b2c.feature.chat.common.data.repository.RoomActionRepositoryImpl
import ua.midanor.b2c.feature.chat.common.domain.mapper.RoomActionsByStatusMapper
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository
import ua.midanor.b2c.feature.chat.common.domain.repository.RoomActionRepository
import ua.midanor.b2c.feature.chat.room.di.chatRoomDependencies
import ua.midanor.b2c.feature.chat.roomlist.di.roomListDependencies

const val KOMORA_NETWORK_CLIENT = "komora_network_client"

fun chatModule() = module {
    commonMessagingDependencies()
    roomListDependencies()
    chatRoomDependencies()
    nativeDependencies()

    single<ChatsCounterProvider> { ChatsCounterProviderImpl(get()) }

    // Built lazily on first request and reused afterwards. MessagingDependencies must be
    // resolvable in the graph by then, or the lookup fails. The role is converted with toData
    // before it is handed to the factory.
    single {
        val dependencies = get<MessagingDependencies>()
        BesidaClientFactory.create(
            authorizationTokenProvider = dependencies.authorizationTokenProvider,
            role = dependencies.role.toData(),
            besidaUrlProvider = dependencies.besidaUrlProvider,
            localizationProvider = dependencies.localizationProvider,
            networkConnectionMonitor = dependencies.networkConnectionMonitor,
            authorizationStateChanged = dependencies.authorizationStateChanged,
            logger = dependencies.logger,
            userAgent = dependencies.userAgent
        )
    }
}

private fun Module.commonMessagingDependencies() {
    factory { InitialsGenerator() }
    factory { AvatarStyleGenerator() }
    // Each date formatter is built with a fresh DateFormatter, reads time from Clock.System and
    // takes the localizationProvider from MessagingDependencies.
    factory { MessageDateFormatter(DateFormatter(), Clock.System, get<MessagingDependencies>().localizationProvider) }
    factory { MessageDateInMillisFormatter(DateFormatter(), Clock.System, get<MessagingDependencies>().localizationProvider) }
    factory { LastMessageMapper(get(), get()) }
    factory { UnreadMessagesMapper() }
    factory { RoomActionsByStatusMapper() }
    // Each of the five arguments is resolved by the type the constructor expects at that position,
    // from these bindings or others in the graph.
    factory { RoomBesidaModelMapper(get(), get(), get(), get(), get()) }

    // Factories, so every consumer gets its own repository instance wrapping whatever single
    // dependency Koin resolves.
    factory<RoomActionRepository> { RoomActionRepositoryImpl(get()) }
    factory<ChatConnectionRepository> { ChatConnectionRepositoryImpl(get()) }
    // One shared instance for all consumers, which also receives the authorization-state signal
    // from MessagingDependencies.
    single<UnreadMessagesService> {
        UnreadMessagesServiceImpl(
            get(),
            get<MessagingDependencies>().authorizationStateChanged
        )
    }
    single<ChatsService> { ChatServiceImpl(get()) }
}
