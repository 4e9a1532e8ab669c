/*
 * Declares the suspending data calls of the car credit flow. These calls fetch the main page,
 * brand models and a lead's order page, create a lead, and send and confirm an OTP.
 */
package kz.zalvafen.mfs.credit.car.impl.domain.repository

import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarResultPage
import kz.zalvafen.mfs.credit.car.impl.domain.model.Lead
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage

interface CreditCarRepository {
    suspend fun getMainPage(): MainPage
    suspend fun getModels(brandId: String): List<CarModel>
    suspend fun getOrderPage(leadId: String): CarOrderPage
    /**
     * Creates a lead for one car model; the other calls here take a leadId string.
     */
    suspend fun createLead(carModelId: String): Lead
    suspend fun sendOtp(leadId: String, dealerId: String, fullName: String): Int
    suspend fun confirmOtp(leadId: String, otp: String): CarResultPage
}
