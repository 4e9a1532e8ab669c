/*
 * Tracks whether a tab indicator should show for each subscriber number by storing the date it was
 * last marked in encrypted preferences. observeVisible follows the session's number and re-reads
 * that number's key whenever it changes. markVisible writes today's date under the current
 * number's key, which makes the observed value false.
 */
package kz.talrevia.qazyna.impl.data.source.local.pref

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import java.time.LocalDate
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.toLocalDate
import kz.zalvafen.core.domain.util.ext.toString

internal class TabIndicatorSharedPreference(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val userSessionRepository: UserSessionRepository,
) {

    fun observeVisible(): Flow<Boolean> {
        // transformLatest cancels the previous number's inner flow, running its awaitClose to
        // unregister the listener, so only the latest number's key is watched.
        return userSessionRepository.observeMsisdnNumber().transformLatest { msisdn ->
            val key = getKey(msisdn)
            emitAll(
                callbackFlow {
                    // Emits the stored value first so collectors get a state before any change;
                    // this is null if the key was never marked.
                    trySend(encryptedSharedPreferences.getString(key, null))
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                        if (changedKey == key) {
                            trySend(encryptedSharedPreferences.getString(key, null))
                        }
                    }
                    encryptedSharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    awaitClose {
                        encryptedSharedPreferences.unregisterOnSharedPreferenceChangeListener(
                            listener
                        )
                    }
                }
                    .distinctUntilChanged()
                    // Visible unless the indicator was already marked today
                    .map { value ->
                        val date = value?.toLocalDate()
                        // A missing value gives null, which is never today, so the result is true;
                        // a stored yesterday gives true and a stored today gives false.
                        date != LocalDate.now()
                    }
            )
        }
    }

    fun markVisible() {
        val key = getKey()
        encryptedSharedPreferences.edit().putString(key, LocalDate.now().toString("yyyy-MM-dd"))
            .apply()
    }

    /**
     * Without an argument the key uses the session's current number, so markVisible writes under
     * whichever number is active when it is called.
     */
    private fun getKey(msisdn: String? = null): String {
        return (msisdn ?: userSessionRepository.getMsisdnNumber()) + QAZYNA_TAB_INDICATOR_SHOWED
    }

}

private const val QAZYNA_TAB_INDICATOR_SHOWED = "QAZYNA_TAB_INDICATOR_SHOWED"
