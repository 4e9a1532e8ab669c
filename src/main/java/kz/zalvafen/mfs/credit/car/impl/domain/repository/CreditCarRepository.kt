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
     * Only createLead reports failure as a Result value. The other calls return their data
     * directly, so their callers must handle errors another way.
     */
    suspend fun createLead(carModelId: String): Result<Lead>
    suspend fun sendOtp(leadId: String, dealerId: String, fullName: String): Int
    suspend fun confirmOtp(leadId: String, otp: String): CarResultPage
}
