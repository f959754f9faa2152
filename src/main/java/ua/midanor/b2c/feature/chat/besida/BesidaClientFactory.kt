/*
 * Builds a wired chat client from platform providers in one call. One cache and one socket
 * connection are created first and shared: the cache by mappers and repositories, the connection
 * by repositories, use cases and the client itself. Factories are built in dependency order
 * (mappers, then repositories, then use cases), and the client is assembled from their products.
 */
package ua.midanor.b2c.feature.chat.besida

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.RetryController
import ua.midanor.b2c.feature.chat.besida.data.network.socket.factory.WebSocketClientFactory
import ua.midanor.b2c.feature.chat.besida.di.BesidaMapperFactory
import ua.midanor.b2c.feature.chat.besida.di.RepositoryFactory
import ua.midanor.b2c.feature.chat.besida.di.UseCaseFactory
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

object BesidaClientFactory {

    fun create(
        authorizationTokenProvider: AuthorizationTokenProvider,
        role: UserRoleBesidaDomain,
        besidaUrlProvider: BesidaUrlProvider,
        localizationProvider: LocalizationProvider,
        networkConnectionMonitor: NetworkConnectionMonitor,
        authorizationStateChanged: AuthorizationStateChanged,
        logger: Logger,
        userAgent: ChatUserAgent,
    ): BesidaClient {
        // The role is set before the cache is handed to any mapper or repository, so anything that
        // reads it from the cache sees the role passed here.
        val besidaCache = BesidaCache()
            .also { it.userRole = role }

        // Each create call makes its own socket scope on Dispatchers.Default with a SupervisorJob,
        // so a failing child coroutine does not cancel its siblings, and the coroutine name tags
        // its work.
        val connection = BesidaConnection(
            webSocket = WebSocketClientFactory.create(logger, authorizationTokenProvider),
            url = besidaUrlProvider.chatBaseUrl,
            scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("chat-socket-scope")),
            networkConnectionMonitor = networkConnectionMonitor,
            logger = logger,
            retryController = RetryController.BaseRetryController(4L),
        )

        val mapperFactory = BesidaMapperFactory(
            besidaUrlProvider = besidaUrlProvider,
            localizationProvider = localizationProvider,
            besidaCache = besidaCache,
        )

        // The message sender mapper comes from the same mapper factory, so it works over the same
        // cache as the other mappers.
        val repositoryFactory = RepositoryFactory(
            besidaConnection = connection,
            besidaCache = besidaCache,
            mapperFactory = mapperFactory,
            authorizationStateChanged = authorizationStateChanged,
            userAgent = userAgent,
            messageSenderMapper = mapperFactory.getMessageSenderMapper(),
        )

        // Use cases receive the connection directly as well as through the repositories.
        val useCaseFactory = UseCaseFactory(
            repositoryFactory = repositoryFactory,
            besidaConnection = connection,
        )

        // Repositories are passed alongside the use cases built on them, so the client can reach
        // both layers.
        return BesidaClientImpl(
            synchronizeUserIdUseCase = useCaseFactory.getSynchronizeUserIdUseCase(),
            synchronizeUserAuthorizationUseCase = useCaseFactory.getSynchronizeUserAuthorizationUseCase(),
            besidaConnection = connection,
            useCase = useCaseFactory.getBesidaUseCaseWrapper(),
            changeRoomStatusUseCase = useCaseFactory.getChangeRoomStatusUseCase(),
            roomBesidaRepository = repositoryFactory.getRoomRepository(),
            commonBesidaRepository = repositoryFactory.getCommonBesidaRepository(),
            fetchMessagesUseCase = useCaseFactory.getFetchMessagesUseCase(),
            userRepository = repositoryFactory.getUserRepository(),
            contextBesidaRepository = repositoryFactory.getContextBesidaRepository(),
        )
    }
}
