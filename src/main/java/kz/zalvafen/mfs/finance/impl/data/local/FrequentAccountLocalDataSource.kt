/*
 * Keeps one Gson-encoded JSON list of account strings per service code in encrypted preferences.
 * Each list is keyed by the prefix plus the code.
 */
package kz.zalvafen.mfs.finance.impl.data.local

import androidx.security.crypto.EncryptedSharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The service code is appended directly, so code "A" uses key MFS_KEY_FREQUENT_ACCOUNTS_A.
 */
private const val KEY_FREQUENT_ACCOUNTS = "MFS_KEY_FREQUENT_ACCOUNTS_"

class FrequentAccountLocalDataSource(
    private val preferences: EncryptedSharedPreferences, private val gson: Gson
) {
    fun getAccounts(serviceCode: String): List<String> {
        val json = preferences.getString("$KEY_FREQUENT_ACCOUNTS$serviceCode", null)
        // A missing or empty stored value yields an empty list without calling Gson.
        return if (!json.isNullOrEmpty()) {
            val typeToken = object : TypeToken<List<String>>() {}.type
            gson.fromJson(json, typeToken)
        } else {
            listOf()
        }
    }

    /**
     * Replaces the whole stored list for that code; apply writes asynchronously.
     */
    fun saveAccounts(serviceCode: String, accounts: List<String>) {
        val newJson = gson.toJson(accounts)
        preferences.edit().putString("$KEY_FREQUENT_ACCOUNTS$serviceCode", newJson).apply()
    }
}
