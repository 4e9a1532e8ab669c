/*
 * Stores the frequent-contact list as a single JSON string under one fixed key in encrypted
 * preferences. The list is serialised and parsed with Gson.
 */
package kz.zalvafen.mfs.finance.impl.data.local

import androidx.security.crypto.EncryptedSharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

private const val KEY_FREQUENT_CONTACTS = "MFS_KEY_FREQUENT_CONTACTS"

class FrequentContactLocalDataSource(
    private val preferences: EncryptedSharedPreferences, private val gson: Gson
) {
    fun getFrequentContacts(): List<FrequentContact> {
        val json = preferences.getString(KEY_FREQUENT_CONTACTS, null)
        // An absent or empty value returns an empty list.
        return if (!json.isNullOrEmpty()) {
            // The TypeToken keeps the element type, so Gson builds FrequentContact objects instead
            // of generic maps.
            val typeToken = object : TypeToken<List<FrequentContact>>() {}.type
            gson.fromJson(json, typeToken)
        } else {
            listOf()
        }
    }

    /**
     * Overwrites the whole stored list; apply commits asynchronously.
     */
    fun saveFavContacts(contacts: List<FrequentContact>) {
        val newJson = gson.toJson(contacts)
        preferences.edit().putString(KEY_FREQUENT_CONTACTS, newJson).apply()
    }
}
