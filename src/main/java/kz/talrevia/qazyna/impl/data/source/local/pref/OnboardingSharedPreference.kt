/*
 * Keeps an onboarding flag per subscriber number in encrypted preferences: reads and writes both
 * build the key from the session's current MSISDN plus a fixed suffix, so changing numbers changes
 * which flag is seen.
 */
package kz.talrevia.qazyna.impl.data.source.local.pref

import androidx.security.crypto.EncryptedSharedPreferences
import kz.zalvafen.core.domain.repository.UserSessionRepository

class OnboardingSharedPreference(private val encryptedSharedPreferences: EncryptedSharedPreferences,
                          private val userSessionRepository: UserSessionRepository){
    /**
     * Reads false when the current number has no stored flag.
     */
    val isShowed: Boolean
        get() = encryptedSharedPreferences.getBoolean(
                userSessionRepository.getMsisdnNumber() + ONBOARDING_SHOWED,  false)
    fun setShowed(isShowed: Boolean){
        encryptedSharedPreferences.edit()
                .putBoolean(userSessionRepository.getMsisdnNumber() + ONBOARDING_SHOWED, isShowed).apply()
    }
}
private const val ONBOARDING_SHOWED = "onboarding_showed"
