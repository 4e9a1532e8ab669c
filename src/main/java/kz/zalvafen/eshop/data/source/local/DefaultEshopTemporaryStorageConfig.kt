/*
 * A timestamp counts as expired only once more than TWO_DAYS milliseconds have passed on the
 * device clock, so exactly two days old still counts as valid.
 */
package kz.zalvafen.eshop.data.source.local

import kz.zalvafen.eshop.domain.source.local.EshopTemporaryStorageConfig

internal class DefaultEshopTemporaryStorageConfig : EshopTemporaryStorageConfig {
    override fun areDataExpired(savedTimestamp: Long): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        return (currentTimestamp - savedTimestamp) > TWO_DAYS
    }
}
