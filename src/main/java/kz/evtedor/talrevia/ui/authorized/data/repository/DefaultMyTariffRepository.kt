/*
 * Loads the current subscriber's tariff info, resources and packages, and asks for tariff
 * reactivation, all through the network data source. Each method follows the same steps: it reads
 * the stored MSISDN, makes one call, then turns the reply into a domain Response. Success bodies
 * pass through the matching mapper. Error bodies become an Exception whose message comes from
 * ApiExceptionHandler. Any exception thrown along the way is returned as Response.Failure rather
 * than rethrown.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import kz.talrevia.core.common.SharedPrefRepository
import kz.evtedor.talrevia.network.MyTariffNetworkDataSource
import kz.evtedor.talrevia.ui.authorized.data.mappers.MyTariffPackagesResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.MyTariffResourcesResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.ReactivateTariffApiModelRequest
import kz.evtedor.talrevia.ui.authorized.domain.MyTariffRepository
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffInfoDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackagesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourcesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.MyTariffDataToUiMapper
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

class DefaultMyTariffRepository(
    private val myTariffNetworkDataSource: MyTariffNetworkDataSource,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val sharedPrefRepository: SharedPrefRepository,
    private val myTariffDataToUiMapper: MyTariffDataToUiMapper,
    private val myTariffResourcesResponseMapper: MyTariffResourcesResponseMapper,
    private val myTariffPackagesResponseMapper: MyTariffPackagesResponseMapper,

    ) : MyTariffRepository {

    override suspend fun getMyTariffInfo(): Response<MyTariffInfoDataModel> {
        return try {
            // A missing stored number becomes an empty string, so the request is still sent
            // instead of failing here; the same holds in every method below.
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber().orEmpty()
            val response = myTariffNetworkDataSource.getTariffInfo(msisdnNumber)

            // Only the map extension chooses a branch: onSuccess hands the whole body to the info
            // mapper, and onFailure builds an Exception from the message that
            // getValidationErrorOrDefault gives for that error body.
            response.map(
                onSuccess = { body ->
                    Response.Success(myTariffDataToUiMapper.map(body))
                },
                onFailure = { errorBody ->
                    Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(errorBody)))
                }
            )
        } catch (e: Exception) {
            // Exceptions from the preferences read, the network call or the mapper all end up
            // here, so callers only need to check the returned Response.
            Response.Failure(e)
        }
    }

    override suspend fun getTariffResources(): Response<MyTariffResourcesDataModel> {
        return try {
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber().orEmpty()
            val response = myTariffNetworkDataSource.getTariffResources(msisdnNumber)

            // Unlike the other getters, only the body's data field reaches the mapper, so any
            // other fields on the reply are dropped.
            response.map(
                onSuccess = { body ->
                    Response.Success(myTariffResourcesResponseMapper.map(body.data))
                },
                onFailure = { errorBody ->
                    Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(errorBody)))
                }
            )
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun getTariffPackages(): Response<MyTariffPackagesDataModel> {
        return try {
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber().orEmpty()
            val response = myTariffNetworkDataSource.getTariffPackages(msisdnNumber)

            response.map(
                onSuccess = { body ->
                    Response.Success(myTariffPackagesResponseMapper.map(body))
                },
                onFailure = { errorBody ->
                    Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(errorBody)))
                },
            )
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun reactivateTariff(): Response<String> {
        return try {
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber().orEmpty()
            // Reactivation puts the number inside a request object, while the getters pass it as a
            // plain argument.
            val body = ReactivateTariffApiModelRequest(msisdn = msisdnNumber)

            val response = myTariffNetworkDataSource.reactivateTariff(body)

            // Success yields the server's message text as is, with no mapper involved.
            response.map(
                onSuccess = { success ->
                    Response.Success(success.message)
                },
                onFailure = { errorBody ->
                    Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(errorBody)))
                },
            )
        } catch (e: Exception) {
            // Failures here take the same path as in the getters, so a reactivation error reaches
            // the caller as Response.Failure too.
            Response.Failure(e)
        }
    }
}
