/*
 * Stores and retrieves the current OTP id by delegating directly to preference storage.
 */
package kz.evtedor.talrevia.common

import kz.evtedor.talrevia.common.pref.Preference

class OtpIdDataSource(private val pref: Preference) {

    fun getOtpId() = pref.getOtpId()

    fun setOtpId(otpId: String) = pref.setOtpId(otpId)
}
