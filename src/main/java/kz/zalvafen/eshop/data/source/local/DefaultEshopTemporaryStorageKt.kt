/*
 * Preference keys for the three deeplink metadata fields kept by DefaultEshopTemporaryStorage.
 */
package kz.zalvafen.eshop.data.source.local

internal const val SHARED_PREF_UTM_SOURCE = "utm_source"

internal const val SHARED_PREF_UTM_CAMPAIGN = "utm_campaign"

internal const val SHARED_PREF_UTM_TIMESTAMP = "utm_timestamp"
