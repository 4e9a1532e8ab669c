/*
 * Declares the authorization operations: sending and confirming a one-time code for a phone
 * number, checking whether a number belongs to a subscriber, phone validation, and storing the
 * user's IIN and phone number.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.data.models.authorization.AuthorizationRequestModel
import kz.zalvafen.eshop.data.models.authorization.AuthorizationTokenApiModel
import kz.zalvafen.eshop.domain.models.auth.AuthorizationData
import kz.zalvafen.eshop.domain.models.auth.PhoneValidationData
import kz.zalvafen.eshop.domain.models.content.PhoneValidationTemplate

internal interface EshopAuthorizationRepository {

    fun getPhoneNumber(): String

    suspend fun sendOtp(phoneNumber: String): AuthorizationData

    /**
     * Suspends until the confirmation request is processed, then returns the token model produced
     * for it.
     */
    suspend fun confirmOtp(authorizationRequestModel: AuthorizationRequestModel): AuthorizationTokenApiModel

    suspend fun isUserAbonent(phoneNumber: String): Boolean

    /**
     * Takes a nullable IIN.
     */
    fun saveUserIin(iin: String?)

    suspend fun getPhoneValidationTemplate(categoryId: Int): PhoneValidationTemplate

    fun saveUserPhoneNumber(phoneNumber: String?)

    suspend fun validatePhoneNumber(phoneNumber: String): PhoneValidationData
}
