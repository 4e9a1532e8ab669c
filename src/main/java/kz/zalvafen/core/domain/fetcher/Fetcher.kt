package kz.zalvafen.core.domain.fetcher

/**
 * Reads flags (remote configuration values) by key.
 */
interface Fetcher {

    fun getBoolean(key: String): Boolean
}
