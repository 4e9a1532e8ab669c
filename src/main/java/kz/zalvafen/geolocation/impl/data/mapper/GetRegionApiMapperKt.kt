/*
 * Multiplier applied to ttl values when computing a region's expiry.
 */
package kz.zalvafen.geolocation.impl.data.mapper

internal const val ONE_MILLISECOND = 1000
