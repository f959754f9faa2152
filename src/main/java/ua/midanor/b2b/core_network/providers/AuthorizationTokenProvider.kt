package ua.midanor.b2b.core_network.providers

/**
 * Token for the Authorization header; null when the user is not signed in. Read without
 * suspending, because interceptors prepare requests synchronously.
 */
interface AuthorizationTokenProvider {
    val token: String?
}
