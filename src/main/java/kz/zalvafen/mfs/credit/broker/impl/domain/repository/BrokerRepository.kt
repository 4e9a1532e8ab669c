/*
 * Declares the suspending data operations behind the credit broker flow: loading the onboarding,
 * status and offers screens, creating, updating and cancelling an order, reading and editing the
 * person, uploading a statement, and sending and confirming an OTP. Apart from the onboarding,
 * status and loans calls and file lookup, each operation is addressed by an orderId, such as the
 * id of the Order that createOrder returns.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.repository

import kz.zalvafen.mfs.credit.broker.impl.domain.model.BrokerPerson
import kz.zalvafen.mfs.credit.broker.impl.domain.model.FileInfo
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Order
import kz.zalvafen.mfs.credit.broker.impl.domain.model.OrderConfirmation
import kz.zalvafen.mfs.edit.person.api.domain.model.Person

interface BrokerRepository {

    suspend fun getOnboardingScreen(): MainScreen
    /**
     * Unlike the onboarding and offers screens, this result may be null, so callers must handle a
     * missing status screen.
     */
    suspend fun getStatusScreen(): MainScreen?
    suspend fun getOffersScreen(orderId: String): MainScreen
    suspend fun getRedirectUrl(orderId: String, offerId: String): String
    suspend fun createOrder(): Order
    suspend fun updateOrder(orderId: String, sum: Int, period: Int)
    suspend fun cancelOrder(orderId: String)
    /**
     * Nullable result: a file URL may yield no FileInfo.
     */
    suspend fun getFileInfo(fileUrl: String): FileInfo?
    suspend fun getIssuedLoans(): List<Loan>
    suspend fun getPerson(orderId: String): BrokerPerson
    suspend fun editPerson(orderId: String, person: Person)
    suspend fun uploadStatement(orderId: String, fileUrl: String, fileName: String)
    suspend fun sendOtp(orderId: String): Int
    suspend fun confirmOtp(orderId: String, otp: String): OrderConfirmation
}
