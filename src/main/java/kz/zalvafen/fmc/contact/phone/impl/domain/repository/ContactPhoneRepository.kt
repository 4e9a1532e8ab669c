/*
 * Declares the suspending operations for one contact phone: reading its details, requesting a
 * one-time code, and adding, editing or deleting the contact.
 */
package kz.zalvafen.fmc.contact.phone.impl.domain.repository

import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetails
import kz.zalvafen.otp.api.domain.model.SendOtpResult

internal interface ContactPhoneRepository {

    suspend fun getDetails(): ContactPhoneDetails

    suspend fun sendOtp(contactPhone: String): SendOtpResult

    /**
     * Adding and editing both take the phone, the entered code and its otpId, while deleting takes
     * none of them.
     */
    suspend fun addContact(
        contactPhone: String,
        otp: String,
        otpId: String,
    ): String

    suspend fun editContact(
        contactPhone: String,
        otp: String,
        otpId: String,
    ): String

    suspend fun deleteContact(): String
}
