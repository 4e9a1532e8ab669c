/*
 * Declares the data operations for number porting: creating a cart under a session and checking
 * whether a phone number can be ported.
 */
package kz.zalvafen.mnp.impl.domain.repository

import kz.zalvafen.mnp.impl.domain.model.MnpCartRequestModel

interface MnpRepository {
    suspend fun createMnpCart(sessionId: String, requestModel: MnpCartRequestModel): Int?
    suspend fun isPhoneNumberPortable(phoneNumber: String): Boolean

}
