/*
 * Stores, per user phone number from the session, the agreement status codes that user has
 * accepted, as one JSON map string in encrypted preferences. Every read parses the whole map, and
 * every write reads it, adds one code and rewrites it.
 */
package kz.zalvafen.agreements.impl.data.source.local

import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.agreements.api.domain.model.StatusCode
import kz.zalvafen.core.domain.repository.UserSessionRepository

private const val AGREED_STATUS_KEY = "AGREED_STATUS_KEY"

internal class AgreementsPreferences(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val userSessionRepository: UserSessionRepository,
    private val gson: Gson,
) {

    // Agreed status codes keyed by MSISDN; empty when nothing is stored or parsing fails.
    private val getAgreedStatusMap: Map<String, List<String>>
        get() {
            val defaultJson = "{}"
            // Decryption or JSON errors are caught here, so callers get an empty map instead of an
            // exception.
            val map = runCatching {
                val json = encryptedSharedPreferences.getString(AGREED_STATUS_KEY, defaultJson) ?: defaultJson
                // The TypeToken keeps the generic map type, which Gson needs to build lists of
                // strings.
                gson.fromJson<Map<String, List<String>>>(json, object : TypeToken<Map<String, List<String>>>() {}.type)
            }.getOrNull()

            // Gson returns null for the JSON literal null, which is also treated as empty.
            return map ?: emptyMap()
        }

    fun isCurrentUserAgreedStatus(statusCode: StatusCode): Boolean {
        // A number with no entry yields false.
        return (getAgreedStatusMap[userSessionRepository.getMsisdnNumber()] ?: emptyList()).contains(statusCode.value)
    }

    /**
     * Serialises the read-modify-write within this instance, so concurrent calls cannot drop each
     * other's added code.
     */
    @Synchronized
    fun setCurrentUserAgreedStatus(statusCode: StatusCode) {
        encryptedSharedPreferences
            .edit()
            .putString(
                AGREED_STATUS_KEY,
                gson.toJson(
                    getAgreedStatusMap.toMutableMap().apply {
                        // Duplicates are kept: {"7701":["A"]} plus A becomes {"7701":["A","A"]}.
                        this[userSessionRepository.getMsisdnNumber()] = (this[userSessionRepository.getMsisdnNumber()] ?: emptyList()) + statusCode.value
                    }
                )
            )
            .apply()
    }
}
