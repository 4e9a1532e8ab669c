/*
 * Stores the chosen roaming country as Gson JSON and a show-dialog flag in encrypted shared
 * preferences. Writes go through edit()...apply(), so the in-memory values change at once and are
 * saved to disk in the background. clearCountry resets both entries together.
 */
package kz.zalvafen.roaming.impl.data.source.local

import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.roaming.api.domain.model.Country

/**
 * Holds the Country serialized by Gson, not the raw object.
 */
private const val KEY_ROAMING_COUNTRY = "KEY_ROAMING_COUNTRY"
/**
 * Holds the value read by isNeedToShowRoamingDialog and cleared by clearCountry.
 */
private const val KEY_IS_FIRST_SHOWING_ROAMING_DIALOG = "KEY_IS_FIRST_SHOWING_ROAMING_DIALOG"

internal class RoamingLocalDataSource(
    private val sharedPreferences: EncryptedSharedPreferences,
    private val gson: Gson,
) {

    // Returns null when no country has been stored yet
    fun getRoamingCountry(): Country? {
        // When the key is absent, String.empty is what gets passed to Gson, and its parse result
        // is returned as is.
        return sharedPreferences.getString(KEY_ROAMING_COUNTRY, String.empty).let {
            gson.fromJson(it, Country::class.java)
        }
    }

    fun setRoamingCountry(country: Country) {
        val json = gson.toJson(country)
        // Overwrites any previously stored country under the same key.
        sharedPreferences.edit().putString(KEY_ROAMING_COUNTRY, json).apply()
    }

    fun isNeedToShowRoamingDialog(): Boolean {
        // Defaults to true, so the dialog is due both before the first write and after
        // clearCountry.
        return sharedPreferences.getBoolean(KEY_IS_FIRST_SHOWING_ROAMING_DIALOG, true)
    }

    fun setNeedToShowRoamingDialog(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_FIRST_SHOWING_ROAMING_DIALOG, value).apply()
    }

    fun clearCountry() {
        // Removes both keys in one edit, so later reads fall back to their defaults together.
        sharedPreferences
            .edit()
            .remove(KEY_ROAMING_COUNTRY)
            .remove(KEY_IS_FIRST_SHOWING_ROAMING_DIALOG)
            .apply()
    }
}
