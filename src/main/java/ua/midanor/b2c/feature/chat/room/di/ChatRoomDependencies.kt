/*
 * Registers the chat-room feature in a Koin module: the date formatters, the repository, the use
 * cases, the MVI executor with its delegates, and the store. Nearly every definition reads
 * collaborators such as the role, logger, network reachability and localization from
 * MessagingDependencies, so that object must be resolvable in the same Koin graph before any of
 * these is first created. The singles (the Besida formatter, the repository, SectionsUseCase and
 * GetRoomActionsUseCase) are shared by all rooms. The executor, its delegates and the other use
 * cases are factories, so each RoomExecutor resolution builds fresh delegate instances.
 */
package ua.midanor.b2c.feature.chat.room.di

import kotlinx.datetime.Clock
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.common.domain.ChatDateFormatter
import ua.midanor.b2c.feature.chat.room.analytics.RoomAnalyticsWrapper
import ua.midanor.b2c.feature.chat.room.data.RoomRepositoryImpl
import ua.midanor.b2c.feature.chat.room.domain.RoomRepository
import ua.midanor.b2c.feature.chat.room.domain.usecases.EditMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.GetRoomActionsUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.ResendMediaMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.ResendTextMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.SectionsUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.SendMediaContextUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.SendMessageUseCase
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutor
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomStore
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.CommonRoomActionDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.CommonRoomActionDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.ConnectionDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.ConnectionDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.TopicDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions.TopicDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.CommonRoomIntentDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.CommonRoomIntentDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.ContextMessageDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.ContextMessageDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.MediaMessageDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.MediaMessageDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomActionsDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomActionsDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomSpamDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.RoomSpamDelegateImpl
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.TextMessageDelegate
import ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents.TextMessageDelegateImpl

fun Module.chatRoomDependencies() {
    single {
        // Bound to the real system clock, so formatted dates follow wall time; as a single, one
        // formatter serves every room.
        BesidaRoomDateFormatter(Clock.System, get<MessagingDependencies>().localizationProvider)
    }
    // A factory, so each resolution gets a new formatter; SectionsUseCase is a single, though, so
    // it keeps the one it received at first creation.
    factory {
        ChatDateFormatter(
            localizationProvider = get<MessagingDependencies>().localizationProvider,
        )
    }

    single<RoomRepository> {
        // Registered only under the RoomRepository interface, so lookups must ask for that type.
        // The bare get() calls are filled in by the constructor's parameter types.
        // MediaLinkTransformer is built inline here and is not itself registered.
        RoomRepositoryImpl(
            get(),
            get<MessagingDependencies>().role,
            get(),
            get(),
            MediaLinkTransformer(get<MessagingDependencies>().besidaUrlProvider),
        )
    }

    // Resolved once, so its formatter and localization provider are fixed for the lifetime of the
    // Koin container.
    single {
        SectionsUseCase(
            chatDateFormatter = get(),
            localizationProvider = get<MessagingDependencies>().localizationProvider,
        )
    }

    // factoryOf resolves every constructor parameter with get() and builds a new instance on each
    // request.
    factoryOf(::SendMessageUseCase)
    // A single, so it reads role once, at first resolution, and keeps that value from then on.
    single { GetRoomActionsUseCase(get<MessagingDependencies>().role, get()) }
    factoryOf(::ResendTextMessageUseCase)
    factoryOf(::SendMediaContextUseCase)
    factoryOf(::ResendMediaMessageUseCase)
    factory { RoomAnalyticsWrapper(get<MessagingDependencies>().analytics) }

    factory {
        // Fetched once here so the two fields below come from the same MessagingDependencies
        // instance.
        val dependencies: MessagingDependencies = get()
        // Each delegate get() runs its factory below, so every new executor owns its own delegate
        // set.
        RoomExecutor(
            repository = get(),
            sectionUseCase = get(),
            networkReachability = dependencies.networkReachability,
            logger = dependencies.logger,
            textMessageDelegate = get(),
            mediaMessageDelegate = get(),
            roomActionsDelegate = get(),
            contextMessageDelegate = get(),
            commonRoomIntentDelegate = get(),
            commonRoomActionDelegate = get(),
            connectionDelegate = get(),
            topicDelegate = get(),
            roomSpamDelegate = get(),
        )
    }
    // Callers must pass a RoomPayload, for example via parametersOf(payload), or the destructuring
    // fails. The definition's own Scope is handed on so the store can resolve its collaborators.
    factory<RoomStore> { (payload: RoomPayload) ->
        ChatRoomStore(
            scope = this,
            payload = payload,
        )
    }

    factory<CommonRoomActionDelegate> {
        CommonRoomActionDelegateImpl(
            get(),
            get<MessagingDependencies>().role,
            get<MessagingDependencies>().spamBannerVisibilityProvider,
            get<MessagingDependencies>().logger,
            get<MessagingDependencies>().networkReachability,
            get<MessagingDependencies>().localizationProvider,
        )
    }
    factory<ConnectionDelegate> {
        ConnectionDelegateImpl(
            get<MessagingDependencies>().logger,
            get<MessagingDependencies>().networkReachability,
            get(),
            get<MessagingDependencies>().role,
        )
    }
    factory<TopicDelegate> {
        TopicDelegateImpl(
            get<MessagingDependencies>().role,
            get(),
            get<MessagingDependencies>().counterManager,
        )
    }
    factory<CommonRoomIntentDelegate> {
        CommonRoomIntentDelegateImpl(
            get(),
            get<MessagingDependencies>().networkReachability,
            get<MessagingDependencies>().logger,
        )
    }
    factory<ContextMessageDelegate> { ContextMessageDelegateImpl(get()) }
    factory<MediaMessageDelegate> { MediaMessageDelegateImpl(get(), get()) }
    factory<RoomActionsDelegate> {
        RoomActionsDelegateImpl(
            get(),
            get(),
            get<MessagingDependencies>().networkReachability,
            get<MessagingDependencies>().logger,
            get(),
        )
    }
    // Five of the seven arguments are positional get() calls, so reordering the constructor
    // parameters changes which definitions are injected.
    factory<TextMessageDelegate> {
        TextMessageDelegateImpl(
            get(),
            get(),
            get(),
            get<MessagingDependencies>().localizationProvider,
            get<MessagingDependencies>().counterManager,
            get(),
            get(),
        )
    }
    factory<RoomSpamDelegate> {
        RoomSpamDelegateImpl(
            get(),
            get<MessagingDependencies>().spamBannerVisibilityProvider,
        )
    }
    // Definition order inside the module has no effect, because Koin resolves dependencies when
    // get() is called rather than at registration.
    factoryOf(::EditMessageUseCase)
}
