/*
 * Declares the data operations the phone registration flow relies on: loading registration info,
 * justification availability and options, submitting resident or foreigner data, reading a status
 * by id and checking e-sign eligibility. The interface is visible only within its module.
 */
package kz.zalvafen.phone.registration.impl.domain.repository

import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.phone.registration.impl.domain.model.ForeignerData
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationInfo
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationJustification
import kz.zalvafen.phone.registration.impl.domain.model.ResidentData
import kz.zalvafen.phone.registration.impl.domain.model.Status

internal interface PhoneRegistrationRepository {

    suspend fun getPhoneRegistrationInfo(): PhoneRegistrationInfo

    suspend fun getJustificationAvailability(documentId: String): PhoneRegistrationJustification

    /**
     * Unlike most members, this and getRegistrationJustification do not suspend, so they can be
     * called outside a coroutine.
     */
    fun getJustificationOptions(): List<JustificationOption>

    suspend fun getStatus(id: Int): Status

    suspend fun registerResident(residentData: ResidentData): Int

    suspend fun registerForeigner(data: ForeignerData): Int

    suspend fun getEsignEligibility(orderId: Long): ErrorState.BottomSheet?

    fun getRegistrationJustification(): PhoneRegistrationJustification?
}
