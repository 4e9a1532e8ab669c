/*
 * Serves the credit-car domain repository by calling the remote data source and turning each
 * response's data payload into domain models. Every method awaits one network call, unwraps the
 * nullable response and its data with safe calls, then hands the payload to a matching mapper or
 * builds the value directly. When a response or payload is missing, it reaches the mappers as
 * null, while createLead and sendOtp supply their own defaults.
 */
package kz.zalvafen.mfs.credit.car.impl.data.repository

import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarModelsApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarOrderPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarResultPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.MainPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.model.ConfirmOtpRequestApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.CreateLeadRequestApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.SendOtpRequestApiModel
import kz.zalvafen.mfs.credit.car.impl.data.source.remote.CreditCarNetworkDataSource
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarResultPage
import kz.zalvafen.mfs.credit.car.impl.domain.model.Lead
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository

internal class DefaultCreditCarRepository(
  private val networkDataSource: CreditCarNetworkDataSource,
  private val mainPageApiModelMapper: MainPageApiModelMapper,
  private val carModelsApiModelMapper: CarModelsApiModelMapper,
  private val carOrderPageApiModelMapper: CarOrderPageApiModelMapper,
  private val carResultPageApiModelMapper: CarResultPageApiModelMapper,
) : CreditCarRepository {

  override suspend fun getMainPage(): MainPage {
    // The mapper receives null whenever the response or its data is absent.
    return mainPageApiModelMapper.map(networkDataSource.getMainPage()?.data)
  }

  override suspend fun getModels(brandId: String): List<CarModel> {
    return carModelsApiModelMapper.map(networkDataSource.getModels(brandId)?.data)
  }

  override suspend fun createLead(carModelId: String): Lead {
    val dataApiModel = networkDataSource.createLead(CreateLeadRequestApiModel(carModelId))?.data
    // A null response, data or id yields a Lead with an empty id instead of an error.
    return Lead(dataApiModel?.id ?: "")
  }

  override suspend fun getOrderPage(leadId: String): CarOrderPage {
    return carOrderPageApiModelMapper.map(networkDataSource.getOrderPage(leadId)?.data)
  }

  override suspend fun sendOtp(leadId: String, dealerId: String, fullName: String): Int {
    val response =
      networkDataSource.sendOtp(leadId, SendOtpRequestApiModel(dealerId, fullName))?.data
    // The result is the server's retryAfter value, or 0 when the response, its data or that field
    // is missing.
    return response?.retryAfter ?: 0
  }

  override suspend fun confirmOtp(leadId: String, otp: String): CarResultPage {
    // The OTP is sent in a request body alongside the lead id, and a null payload is passed to the
    // mapper unchanged.
    return carResultPageApiModelMapper.map(
      networkDataSource.confirmOtp(leadId, ConfirmOtpRequestApiModel(otp))?.data,
    )
  }
}
