/*
 * Both calls suspend, take an order id and a phone number, and return a RentOtp.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.auth.RentOtp

interface RouterOtpRepository {
    suspend fun sendRouterOtp(orderId: Long, phoneNumber: String, iin: String): RentOtp
    suspend fun confirmRouterOtp(orderId: Long, phoneNumber: String, code: String): RentOtp
}
