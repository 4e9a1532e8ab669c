/*
 * Stores the chosen region and city in encrypted shared preferences, each as JSON of a map kept
 * under its own preference key. Every getter re-reads and parses the stored map, so it never
 * caches. Every setter reads the current map, replaces its single entry, serializes the map again
 * and writes it with apply().
 */
package kz.zalvafen.geolocation.impl.data.pref

import androidx.security.crypto.EncryptedSharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.api.domain.model.Region

private const val GEO_LOCATION_CITY = "GEO_LOCATION_CITY"
private const val GEO_LOCATION_CITY_KEY = "GEO_LOCATION_CITY_KEY"
private const val GEO_LOCATION_REGION = "GEO_LOCATION_REGION"
private const val GEO_LOCATION_REGION_KEY = "GEO_LOCATION_REGION_KEY"
/**
 * Serves as the default so a missing preference parses to an empty map.
 */
private const val CURLY_BRACES = "{}"

class GeoLocationPreference(
    private val gson: Gson,
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) {

    // Read from preferences on every access; unreadable data yields an empty map.
    private val getRegionMap: Map<String, Region?>
        get() = runCatching {
            // Gson returns null for a stored literal null, and the elvis then falls back to an
            // empty map.
            gson.fromJson<Map<String, Region?>?>(
                encryptedSharedPreferences.getString(
                    GEO_LOCATION_REGION, CURLY_BRACES
                ) ?: CURLY_BRACES,
                object : TypeToken<Map<String, Region>>() {}.type
            )
        }.getOrNull() ?: mapOf()

    private val getCityMap: Map<String, City?>
        get() = runCatching {
            gson.fromJson<Map<String, City?>?>(
                encryptedSharedPreferences.getString(
                    GEO_LOCATION_CITY, CURLY_BRACES
                ) ?: CURLY_BRACES,
                object : TypeToken<Map<String, City>>() {}.type
            )
        }.getOrNull() ?: mapOf()

    fun getRegion(): Region? {
        // Null when nothing was stored, when parsing failed, or when null was saved.
        return getRegionMap[GEO_LOCATION_REGION_KEY]
    }

    fun setRegion(region: Region?) {
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so an
        // immediate getRegion sees it.
        encryptedSharedPreferences.edit().apply {
            putString(GEO_LOCATION_REGION, mapRegionToJson(region))
        }.apply()
    }

    fun getCity(): City? {
        return getCityMap[GEO_LOCATION_CITY_KEY]
    }

    fun setCity(city: City?) {
        encryptedSharedPreferences.edit().apply {
            putString(GEO_LOCATION_CITY, mapCityToJson(city))
        }.apply()
    }

    private fun mapRegionToJson(region: Region?): String {
        return gson.toJson(
            getRegionMap.toMutableMap().apply {
                put(GEO_LOCATION_REGION_KEY, region)
            }
        )
    }

    private fun mapCityToJson(city: City?): String {
        // Same merge as for the region, but on the city map.
        return gson.toJson(
            getCityMap.toMutableMap().apply {
                put(GEO_LOCATION_CITY_KEY, city)
            }
        )
    }
}
