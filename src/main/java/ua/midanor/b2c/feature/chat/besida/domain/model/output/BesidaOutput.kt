package ua.midanor.b2c.feature.chat.besida.domain.model.output

/**
 * Anything the chat client emits to its listeners.
 */
interface BesidaOutput

/**
 * Data the server sent: messages, rooms, topics.
 */
interface BesidaSuccess : BesidaOutput

/**
 * A failure: a server error or a lost connection.
 */
interface BesidaFailure : BesidaOutput
