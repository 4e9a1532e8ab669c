/*
 * Gathers the signed-in user's tokens, session, phone, PIN codes and biometric choices behind one
 * set of properties. These are backed by three stores: SecurityDataSource for credentials,
 * SecurePreferences for the balance and SharedPrefRepository for the subscriber id. Most getters
 * turn a missing value into an empty string, so callers rarely see null even where the type allows
 * it. Setting accessToken also copies the token and the stored phone number into the shared
 * UserData.
 */
package kz.evtedor.talrevia.utils.auth

import com.belrevo.core_application.data.prefs.SecurityDataSource
import com.securepreferences.SecurePreferences

import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.domain.UserData

class AuthorizedUserDataHolder(
    private val secureDataSource: SecurityDataSource,
    private val pref: SecurePreferences,
    private val sharedPrefRepository: SharedPrefRepository,
    private val userData: UserData
) {

    /**
     * A user counts as signed in exactly when a non-empty access token is stored.
     */
    val isUserAuthorized: Boolean
        get() = !secureDataSource.accessToken.isNullOrEmpty()

    var refreshToken: String?
        get() = secureDataSource.refreshToken.orEmpty()
        set(token) = secureDataSource.setRefreshToken(token.orEmpty())

    var accessToken: String?
        get() = secureDataSource.accessToken.orEmpty()
        set(token) {
            secureDataSource.accessToken = token.orEmpty()
            userData.token = token.orEmpty()
            // The phone number is read back from storage here, so phoneNumber must be set before
            // accessToken for UserData to carry the new number.
            userData.phoneNumber = phoneNumber.orEmpty()
        }

    val isUserHasAccessPinCode: Boolean
        get() = !secureDataSource.accessPinCode.isNullOrEmpty()

    fun logoutUser() {
        // Only the secure data source is cleared; the balance and subscriber id in the other two
        // stores are left as they are.
        secureDataSource.clearAuthorizedUserData()
    }

    var session: String?
        get() = secureDataSource.getSession().orEmpty()
        set(session) = secureDataSource.setSession(session.orEmpty())

    var phoneNumber: String?
        get() = secureDataSource.getPhoneNumber().orEmpty()
        set(phoneNumber) = secureDataSource.setPhoneNumber(phoneNumber.orEmpty())

    var accessTempPinCode: String
        get() = secureDataSource.accessTempPinCode.orEmpty()
        set(pinCode) = secureDataSource.setAccessTempPinCode(pinCode)

    var accessPinCode: String
        get() = secureDataSource.accessPinCode.orEmpty()
        set(pinCode) = secureDataSource.setAccessPinCode(pinCode)

    fun deleteAccessPinCode() {
        secureDataSource.clearAccessPinCode()
    }

    var isUseFingerPrint: Boolean
        get() = secureDataSource.isUseFingerPrint
        set(isUseFingerPrint) = secureDataSource.setUseFingerPrint(isUseFingerPrint)

    val isUseFaceIdPrint: Boolean
        get() = secureDataSource.isUseFaceIdPrint

    fun setUseFaceId(isUseFaceId: Boolean) {
        secureDataSource.setUseFaceId(isUseFaceId)
    }

    private val KEY_BALANCE = "KEY_BALANCE"
    var balance: String?
        get() = pref.getString(KEY_BALANCE, "").orEmpty()
        set(balance) {
            // An empty string is stored in place of null, matching the empty default the getter
            // reads with.
            pref.edit().run {
                putString(KEY_BALANCE, balance.orEmpty())
                apply()
            }
        }

    var subscriberId: String?
        get() = sharedPrefRepository.getSubscriberId()
        set(value) = sharedPrefRepository.setSubscriberId(value)
}
