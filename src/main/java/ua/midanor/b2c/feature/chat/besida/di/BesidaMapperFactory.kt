/*
 * Builds the mappers that turn message, room, topic and context data into domain models, wiring
 * each one with the URL provider, localization provider and cache passed in once. Nothing is
 * cached: every getter builds a fresh object graph on each call. A caller that calls a getter
 * twice gets two independent mappers, and the private helpers run again for every graph they
 * appear in.
 */
package ua.midanor.b2c.feature.chat.besida.di

import kotlinx.datetime.Clock
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider
import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.data.cache.BesidaCache
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageDtoToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.MessageSenderMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicContextResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicMessageResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.TopicNotificationResponseToDomainModelMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.UserRoleMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.CompanyContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.OrderContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.OrderContextToContextDataMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.ProductContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage.ContextMessageTypeMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage.LastMessageMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage.LastMessagePropertiesMapper
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter

internal class BesidaMapperFactory(
    private val besidaUrlProvider: BesidaUrlProvider,
    private val localizationProvider: LocalizationProvider,
    private val besidaCache: BesidaCache
) {
    /**
     * Combines a newly built date formatter, a media link transformer over the URL provider and a
     * cache-backed sender mapper; none of these is shared with any other mapper.
     */
    fun getMessageDtoToDomainModelMapper() = MessageDtoToDomainModelMapper(
        getRoomDateFormatter(),
        MediaLinkTransformer(besidaUrlProvider),
        getMessageSenderMapper()
    )

    /**
     * getLastMessagePropertiesMapper runs twice here, so the outer mapper and
     * ContextMessageTypeMapper each hold their own LastMessagePropertiesMapper; the three context
     * content mappers take no dependencies.
     */
    fun getLastMessageMapper() = LastMessageMapper(
        getLastMessagePropertiesMapper(),
        ContextMessageTypeMapper(
            getLastMessagePropertiesMapper(),
            CompanyContextBesidaContentMapper(),
            ProductContextBesidaContentMapper(),
            OrderContextBesidaContentMapper()
        )
    )

    fun getRoomDtoMapper(): RoomDtoToDomainMapper {
        // besidaCache.userRole is read once, when this method runs, and that value goes to the
        // mapper. A role assigned to the cache afterwards reaches only mappers built by later
        // calls.
        return RoomDtoToDomainMapper(
            lastMessageMapper = getLastMessageMapper(),
            userRole = besidaCache.userRole,
            userRoleMapper = UserRoleMapper()
        )
    }
    fun getTopicMessageResponseToDomainModelMapper():TopicMessageResponseToDomainModelMapper{
        return TopicMessageResponseToDomainModelMapper(
            besidaRoomDateFormatter = getBesidaRoomDateFormatter(),
            messageSenderMapper = getMessageSenderMapper()
        )
    }
    /**
     * Needs only a date formatter, which is built fresh for this mapper.
     */
    fun getTopicNotificationResponseToDomainModelMapper() = TopicNotificationResponseToDomainModelMapper(besidaRoomDateFormatter = getBesidaRoomDateFormatter())

    fun getTopicContextResponseToDomainModelMapper() = TopicContextResponseToDomainModelMapper(
        besidaRoomDateFormatter = getBesidaRoomDateFormatter(),
        mediaLinkTransformer = MediaLinkTransformer(besidaUrlProvider)
    )

    fun getOrderContextToContextDataMapper(): ua.midanor.b2c.feature.chat.besida.data.mappers.context.OrderContextToContextDataMapper = OrderContextToContextDataMapper()
    private fun getLastMessagePropertiesMapper() = LastMessagePropertiesMapper()
    /**
     * Builds the same kind of formatter as getBesidaRoomDateFormatter, both tied to the system
     * clock and the shared localization provider; the two differ only in visibility and argument
     * style.
     */
    private fun getRoomDateFormatter() = BesidaRoomDateFormatter(Clock.System, localizationProvider)
    /**
     * Every sender mapper built here reads from the one shared besidaCache.
     */
    fun getMessageSenderMapper(): MessageSenderMapper = MessageSenderMapper(besidaCache)
    fun getBesidaRoomDateFormatter() : BesidaRoomDateFormatter = BesidaRoomDateFormatter(
        clock = Clock.System,
        localizationProvider = localizationProvider
    )
}
