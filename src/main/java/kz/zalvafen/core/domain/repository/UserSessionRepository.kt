package kz.zalvafen.core.domain.repository

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

interface UserSessionRepository {

    var cachedCountryId: Int

    var msisdnNumber: String?

    var mainMsisdnNumber:  String?

    var subscriberId: String?

    var mainSubscriberId: String?

    var balance: BigDecimal

    /**
     * Flow view of msisdnNumber; emitted values may be null, as the property allows.
     */
    fun observeMsisdnNumber(): Flow<String?>

    fun isUserAuthorized(): Boolean

    fun clearSessionInfo()
}
