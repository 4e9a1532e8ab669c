/*
 * Implements UserSessionRepository over two stores. The msisdn numbers and the main subscriber id
 * go through EncryptedLocalDataStorage, while the subscriber id, balance and cached country id sit
 * under fixed keys in EncryptedSharedPreferences. Authorization is judged only by whether the
 * stored access token is non-empty. clearSessionInfo clears both stores in one call.
 */
package kz.zalvafen.core.api.repository

import androidx.security.crypto.EncryptedSharedPreferences
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kz.zalvafen.core.api.source.EncryptedLocalDataStorage
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty

private const val PREF_SUBSCRIBER_ID = "PREF_SUBSCRIBER_ID"
/**
 * The saved key text is KEY_BALANCE, unlike the PREF_ prefix of its neighbours; changing it would
 * orphan balances already stored.
 */
private const val PREF_BALANCE = "KEY_BALANCE"
private const val PREF_COUNTRY_ID = "PREF_COUNTRY_ID"

private const val KZ_COUNTRY_ID = -1

internal class DefaultUserSessionRepository(
    private val encryptedLocalDataStorage: EncryptedLocalDataStorage,
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) : UserSessionRepository {

    override fun setMsisdnNumber(msisdn: String) {
        encryptedLocalDataStorage.msisdnNumber = msisdn
    }

    override fun getMsisdnNumber(): String {
        return encryptedLocalDataStorage.msisdnNumber
    }

    override fun getMainMsisdnNumber(): String {
        return encryptedLocalDataStorage.mainMsisdnNumber
    }

    override fun setMainMsisdnNumber(msisdn: String) {
        encryptedLocalDataStorage.mainMsisdnNumber = msisdn
    }

    override fun observeMsisdnNumber(): Flow<String?> {
        return encryptedLocalDataStorage.observeMsisdnNumber()
    }

    override fun setSubscriberId(subscriberId: String?) {
        with(receiver = encryptedSharedPreferences.edit()) {
            // A null id is stored as an empty string, so getSubscriberId returns empty both before
            // any set and after a null set.
            putString(PREF_SUBSCRIBER_ID, subscriberId ?: "")
            apply()
        }
    }

    override fun getSubscriberId(): String =
        encryptedSharedPreferences.getString(PREF_SUBSCRIBER_ID, String.empty) ?: ""

    override fun getMainSubscriberId(): String {
        return encryptedLocalDataStorage.mainSubscriberId
    }

    override fun setMainSubscriberId(subscriberId: String) {
        encryptedLocalDataStorage.mainSubscriberId = subscriberId
    }


    override fun setCachedCountryId(countryId: Int) {
        with(encryptedSharedPreferences.edit()) {
            putInt(PREF_COUNTRY_ID, countryId)
            apply()
        }
    }

    /**
     * With no saved value, for example right after clearSessionInfo, this returns KZ_COUNTRY_ID,
     * which is -1.
     */
    override fun getCachedCountryId(): Int = encryptedSharedPreferences.getInt(
        PREF_COUNTRY_ID,
        KZ_COUNTRY_ID
    )

    /**
     * The storage session and msisdn are cleared first, then the three preference keys are removed
     * in one editor; afterwards getBalance returns 0.
     */
    override fun clearSessionInfo() {
        val userPref = encryptedLocalDataStorage
        userPref.clearAuthorizedUserSession()
        userPref.clearMsisdnNumber()
        with(receiver = encryptedSharedPreferences.edit()) {
            remove(PREF_SUBSCRIBER_ID)
            remove(PREF_BALANCE)
            remove(PREF_COUNTRY_ID)
            apply()
        }
    }

    override fun isUserAuthorized(): Boolean {

        val currentUserSesstion =
            encryptedLocalDataStorage.getAccessToken()

        // No expiry or session check is made: any non-empty access token counts as authorized.
        if (currentUserSesstion.isEmpty()) {
            return false
        }
        return true
    }

    override fun setBalance(balance: BigDecimal) = with(encryptedSharedPreferences.edit()) {
        // toPlainString avoids exponent notation, so for example 1E+3 is stored as 1000 and parses
        // back in getBalance.
        putString(PREF_BALANCE, balance.toPlainString())
        apply()
    }

    override fun getBalance(): BigDecimal {
        val balance = encryptedSharedPreferences.getString(PREF_BALANCE, "0")
        // Missing or unparsable text yields BigDecimal.ZERO; a stored 12.50 comes back as 12.50
        // with its scale kept.
        return balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
}
