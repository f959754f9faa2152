/*
 * Creates the chat use cases once, when the factory is constructed, from repositories taken from
 * RepositoryFactory. Those getters return prebuilt instances, so every use case here works on the
 * same repository objects. The getters below only return the prebuilt use cases.
 */
package ua.midanor.b2c.feature.chat.besida.di

import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.domain.usecase.BesidaUseCaseWrapper
import ua.midanor.b2c.feature.chat.besida.domain.usecase.ChangeRoomStatusUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.FetchMessagesUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.InitNewChatUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.SynchronizeUserAuthorizationUseCase
import ua.midanor.b2c.feature.chat.besida.domain.usecase.SynchronizeUserIdUseCase

internal class UseCaseFactory(
    repositoryFactory: RepositoryFactory,
    besidaConnection: BesidaConnection,
) {

    private val initNewChatUseCase = InitNewChatUseCase(
        commonBesidaRepository = repositoryFactory.getCommonBesidaRepository(),
        roomBesidaRepository = repositoryFactory.getRoomRepository()
    )
    private val changeRoomStatusUseCase = ChangeRoomStatusUseCase(repositoryFactory.getRoomActionsBesidaRepository())
    private val synchronizeUserIdUseCase = SynchronizeUserIdUseCase(repositoryFactory.getCommonBesidaRepository(), repositoryFactory.getUserRepository())
    /**
     * Function references bound to this besidaConnection let the use case reconnect or close that
     * connection without depending on BesidaConnection.
     */
    private val synchronizeUserAuthorizationUseCase = SynchronizeUserAuthorizationUseCase(
        userRepository = repositoryFactory.getUserRepository(),
        reconnection = besidaConnection::reconnect,
        closeConnection = besidaConnection::close
    )
    private val fetchMessagesUseCase = FetchMessagesUseCase(repositoryFactory.getMessagesRepository())

    /**
     * This must stay below initNewChatUseCase. Property initializers run top to bottom, and
     * reading that property before its initializer has run would pass null into the wrapper.
     */
    private val besidaUseCaseWrapper = BesidaUseCaseWrapper(
        messagesRepository = repositoryFactory.getMessagesRepository(),
        commonBesidaRepository = repositoryFactory.getCommonBesidaRepository(),
        initNewChatUseCase = initNewChatUseCase,
        roomActionsBesidaRepository = repositoryFactory.getRoomActionsBesidaRepository(),
        roomBesidaRepository = repositoryFactory.getRoomRepository(),
        contextBesidaRepository = repositoryFactory.getContextBesidaRepository()
    )

    fun getChangeRoomStatusUseCase() = changeRoomStatusUseCase
    fun getSynchronizeUserIdUseCase() = synchronizeUserIdUseCase
    fun getSynchronizeUserAuthorizationUseCase() = synchronizeUserAuthorizationUseCase
    fun getFetchMessagesUseCase() = fetchMessagesUseCase
    fun getBesidaUseCaseWrapper() = besidaUseCaseWrapper
}
