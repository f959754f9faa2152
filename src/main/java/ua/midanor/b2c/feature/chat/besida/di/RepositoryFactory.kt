/*
 * Builds every chat repository once, in the order its properties are declared, as soon as the
 * factory is constructed, and then hands out those same instances from its getters. All
 * repositories share the connection and cache passed in. Each repository gets mapper objects
 * freshly built by BesidaMapperFactory and its own UserRoleMapper, so no mapper instance is shared
 * between repositories. The messageSenderMapper argument is the one mapper supplied from outside,
 * and it goes only to the common repository.
 */
package ua.midanor.b2c.feature.chat.besida.di

import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageSenderMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomOnlineStatusMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserDtoToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserRoleMapper
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.repository.CommonBesidaRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.data.repository.ContextBesidaRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.data.repository.MessagesBesidaRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.data.repository.RoomActionsBesidaRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.data.repository.RoomBesidaRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.data.repository.UserRepositoryImpl
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.MessagesBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomActionsBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.UserRepository

internal class RepositoryFactory(
    besidaConnection: BesidaConnection,
    besidaCache: BesidaCache,
    mapperFactory: BesidaMapperFactory,
    authorizationStateChanged: AuthorizationStateChanged,
    userAgent: ChatUserAgent,
    messageSenderMapper: MessageSenderMapper
) {
    /**
     * getUserRoleMapper is a function, so property initializers can call it even though it is
     * declared last; each call yields a new UserRoleMapper.
     */
    private val commonBesidaRepository: CommonBesidaRepository = CommonBesidaRepositoryImpl(besidaConnection, getUserRoleMapper(), besidaCache, messageSenderMapper)

    /**
     * This initializer calls getUserRoleMapper twice, once for the repository and once inside
     * UserDtoToDomainModelMapper, so the two hold separate instances.
     */
    private val messagesRepository: MessagesBesidaRepository = MessagesBesidaRepositoryImpl(
        besidaConnection,
        besidaCache,
        messageDtoToDomainModelMapper = mapperFactory.getMessageDtoToDomainModelMapper(),
        topicMessageResponseToDomainModelMapper = mapperFactory.getTopicMessageResponseToDomainModelMapper(),
        topicNotificationResponseToDomainModelMapper = mapperFactory.getTopicNotificationResponseToDomainModelMapper(),
        topicContextResponseToDomainModelMapper = mapperFactory.getTopicContextResponseToDomainModelMapper(),
        userRoleMapper = getUserRoleMapper(),
        userAgent = userAgent,
        userDtoToDomainModelMapper = UserDtoToDomainModelMapper(userRoleMapper = getUserRoleMapper())
    )
    /**
     * The user repository depends only on the cache and the authorization-change source, not on
     * the connection.
     */
    private val userRepository: UserRepository = UserRepositoryImpl(besidaCache, authorizationStateChanged)
    /**
     * getRoomDtoMapper runs twice, so roomDtoMapper and roomDtoToDomainMapper are two distinct
     * objects. Each is built from besidaCache.userRole as it stood at that moment.
     */
    private val roomRepository: RoomBesidaRepository =
        RoomBesidaRepositoryImpl(besidaConnection,
            roomDtoMapper = mapperFactory.getRoomDtoMapper(),
            userRoleMapper = getUserRoleMapper(),
            roomOnlineStatusMapper = RoomOnlineStatusMapper(),
            roomDtoToDomainMapper = mapperFactory.getRoomDtoMapper(),
            besidaCache = besidaCache
        )
    private val roomActionsBesidaRepository: RoomActionsBesidaRepository = RoomActionsBesidaRepositoryImpl(besidaConnection)
    /**
     * Typed as the concrete ContextBesidaRepositoryImpl rather than an interface, and its getter
     * exposes that class as is.
     */
    private val contextBesidaRepository: ContextBesidaRepositoryImpl = ContextBesidaRepositoryImpl(
        besidaConnection = besidaConnection,
        messageDtoToDomainModelMapper = mapperFactory.getMessageDtoToDomainModelMapper(),
        userAgent = userAgent,
        besidaCache = besidaCache,
        topicContextResponseToDomainModelMapper = mapperFactory.getTopicContextResponseToDomainModelMapper(),
        orderContextToContextDataMapper = mapperFactory.getOrderContextToContextDataMapper()
    )

    /**
     * Getters return the instances built at construction, so every caller of a given getter
     * receives the same repository object.
     */
    fun getCommonBesidaRepository(): CommonBesidaRepository = commonBesidaRepository

    fun getMessagesRepository(): MessagesBesidaRepository {
        return messagesRepository
    }

    fun getUserRepository(): UserRepository {
        return userRepository
    }

    fun getRoomRepository(): RoomBesidaRepository {
        return roomRepository
    }

    fun getRoomActionsBesidaRepository(): RoomActionsBesidaRepository {
        return roomActionsBesidaRepository
    }
    fun getContextBesidaRepository(): ContextBesidaRepositoryImpl = contextBesidaRepository

    private fun getUserRoleMapper() = UserRoleMapper()
}
