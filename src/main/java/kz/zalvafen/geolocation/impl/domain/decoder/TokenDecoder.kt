/*
 * Declares a source of a nullable subscriber id string, used for analytics events.
 */
package kz.zalvafen.geolocation.impl.domain.decoder

interface TokenDecoder {
    fun decodeSubscriberId(): String?
}
