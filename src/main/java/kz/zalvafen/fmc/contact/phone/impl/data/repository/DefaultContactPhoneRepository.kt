/*
 * Handles contact phone operations by calling the network data source and turning each response's
 * data into domain values through a matching mapper. sendOtp stores the grant type from its
 * response in shared state, and addContact and editContact copy that value into their request. A
 * sendOtp call should therefore come before either of them; until then they send the initial empty
 * value. Add, edit and delete all map their response through the same result mapper to a String.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.repository

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneDetailsApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneResultApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneSendOtpApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneOtpApiModelRequest
import kz.zalvafen.fmc.contact.phone.impl.data.source.remote.ContactPhoneNetworkDataSource
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetails
import kz.zalvafen.fmc.contact.phone.impl.domain.repository.ContactPhoneRepository
import kz.zalvafen.otp.api.domain.model.SendOtpResult

internal class DefaultContactPhoneRepository(
    private val contactPhoneNetworkDataSource: ContactPhoneNetworkDataSource,
    private val detailsApiModelMapper: ContactPhoneDetailsApiModelMapper,
    private val sendOtpApiModelMapper: ContactPhoneSendOtpApiModelMapper,
    private val resultApiModelMapper: ContactPhoneResultApiModelMapper
): ContactPhoneRepository {

    // Grant type received with the last OTP, sent back when adding or editing the contact
    private val grantType: AtomicReference<String> = AtomicReference(String.empty)

    override suspend fun getDetails(): ContactPhoneDetails {
        val detailsApiModel =  contactPhoneNetworkDataSource.getDetails()
        return detailsApiModelMapper.map(detailsApiModel.data)
    }

    override suspend fun sendOtp(contactPhone: String): SendOtpResult {
        val sendOtpApiModel = contactPhoneNetworkDataSource.sendOtp(contactPhone)
        // The grant type is stored before mapping, so it is kept even if the mapper throws. A
        // response with no data sets it to "", clearing the value from any earlier call. Each call
        // overwrites it, so the most recent sendOtp decides what add and edit send.
        grantType.set(sendOtpApiModel.data?.grantType ?: "")
        return sendOtpApiModelMapper.map(sendOtpApiModel.data)
    }

    override suspend fun addContact(
        contactPhone: String,
        otp: String,
        otpId: String
    ): String {
        // The OTP and its id come from the caller, but the grant type comes from the last sendOtp.
        val contactPhoneOtpApiModelRequest = ContactPhoneOtpApiModelRequest(
            contactPhone,
            otp,
            otpId,
            grantType.get()
        )
        val resultApiModel = contactPhoneNetworkDataSource.addContact(
            contactPhoneOtpApiModelRequest
        )
        return resultApiModelMapper.map(resultApiModel.data)
    }

    override suspend fun editContact(
        contactPhone: String,
        otp: String,
        otpId: String
    ): String {
        // Builds the same request as addContact; only the endpoint it is sent to differs.
        val contactPhoneOtpApiModelRequest = ContactPhoneOtpApiModelRequest(
            contactPhone,
            otp,
            otpId,
            grantType.get()
        )
        val resultApiModel = contactPhoneNetworkDataSource.editContact(
            contactPhoneOtpApiModelRequest
        )
        return resultApiModelMapper.map(resultApiModel.data)
    }

    /**
     * Delete sends no OTP or grant type, so it does not depend on an earlier sendOtp.
     */
    override suspend fun deleteContact(): String {
        val resultApiModel = contactPhoneNetworkDataSource.deleteContact()
        return resultApiModelMapper.map(resultApiModel.data)
    }
}
