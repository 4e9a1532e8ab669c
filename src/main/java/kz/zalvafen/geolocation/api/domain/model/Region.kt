/*
 * Value pairing a city code and region code with an expiry time.
 */
package kz.zalvafen.geolocation.api.domain.model

data class Region(val cityCode: String, val regionCode: String, val expiredAt: Long)
