/*
 * Contract for expanding a short deep link URL into its long form.
 */
package kz.zalvafen.deeplinks.api.domain.repository

interface DeeplinkRepository {
    suspend fun getLongUrl(shortUrl: String): String
}
