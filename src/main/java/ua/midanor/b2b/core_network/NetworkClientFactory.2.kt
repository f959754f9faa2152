package ua.midanor.b2b.core_network

/**
 * Client names; each must differ from the others and from the URL provider names.
 */
const val FIREBASE_NETWORK_CLIENT = "firebase_network_client"
const val HAN_SOLO_NETWORK_CLIENT = "han_solo_network_client"
const val BASE_NETWORK_CLIENT = "base_network_client"

const val HAN_SOLO_URL_PROVIDER = "hanSoloUrlProvider"
const val BASE_URL_PROVIDER = "baseUrlProvider"
