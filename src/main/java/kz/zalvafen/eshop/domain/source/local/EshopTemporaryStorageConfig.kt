/*
 * Decides whether data saved at the given timestamp counts as expired.
 */
package kz.zalvafen.eshop.domain.source.local

interface EshopTemporaryStorageConfig {
    fun areDataExpired(savedTimestamp: Long): Boolean
}
