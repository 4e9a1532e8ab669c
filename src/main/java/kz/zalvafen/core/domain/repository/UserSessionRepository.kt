/*
 * Declares a synchronous contract for session state: the active msisdn and subscriber id beside
 * separate main ones, a cached country id and a BigDecimal balance. Only the msisdn can also be
 * observed as a Flow, and setSubscriberId alone accepts null.
 */
package kz.zalvafen.core.domain.repository

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

interface UserSessionRepository {

    fun setCachedCountryId(countryId: Int)

    fun getCachedCountryId(): Int

    fun setMsisdnNumber(msisdn: String)

    fun getMsisdnNumber(): String

    fun getMainMsisdnNumber(): String

    fun setMainMsisdnNumber(msisdn: String)

    fun setSubscriberId(subscriberId: String?)

    fun getSubscriberId(): String

    fun getMainSubscriberId(): String

    fun setMainSubscriberId(subscriberId: String)

    fun setBalance(balance: BigDecimal)

    fun getBalance(): BigDecimal

    /**
     * Flow view of the msisdn number; emitted values may be null.
     */
    fun observeMsisdnNumber(): Flow<String?>

    fun isUserAuthorized(): Boolean

    fun clearSessionInfo()
}
