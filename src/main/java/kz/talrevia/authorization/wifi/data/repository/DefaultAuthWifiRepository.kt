/*
 * Implements the Wi-Fi authorization repository by calling the network data source and turning
 * each outcome into a Response. All three operations follow the same path. Input is mapped to a
 * request where a mapper exists, and the data source result is split by map into two branches. The
 * success branch maps the payload back to a domain model, and the error branch wraps the handler's
 * validation message in an Exception. Any exception thrown along the way becomes Response.Failure,
 * and no state is kept between calls.
 */
package kz.talrevia.authorization.wifi.data.repository

import kz.talrevia.authorization.wifi.data.mapper.BindWifiRouterModelMapper
import kz.talrevia.authorization.wifi.data.mapper.BoundWifiRouterResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoggedInWifiResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoginWifiModelMapper
import kz.talrevia.authorization.wifi.data.mapper.WifiMsisdnVerificationResponseMapper
import kz.talrevia.authorization.wifi.data.source.AuthWifiNetworkDataSource
import kz.talrevia.authorization.wifi.domain.AuthWifiRepository
import kz.talrevia.authorization.wifi.domain.models.BindWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.BoundWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.LoggedInWifiDataModel
import kz.talrevia.authorization.wifi.domain.models.LoginWifiDataModel
import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

internal class DefaultAuthWifiRepository(
    private val authWifiNetworkDataSource: AuthWifiNetworkDataSource,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val wifiMsisdnVerificationResponseMapper: WifiMsisdnVerificationResponseMapper,
    private val loggedInWifiResponseMapper: LoggedInWifiResponseMapper,
    private val loginWifiModelMapper: LoginWifiModelMapper,
    private val bindWifiRouterModelMapper: BindWifiRouterModelMapper,
    private val boundWifiRouterResponseMapper: BoundWifiRouterResponseMapper
) : AuthWifiRepository {

    override suspend fun verifyWifiMsisdn(msisdnWifiMsisdn: String): Response<WifiMsisdnVerificationDataModel> {
        return try {
            // The number goes to the data source as received, with no request mapper, unlike the
            // other two operations.
            val response = authWifiNetworkDataSource.verifyWifiMsisdn(msisdnWifiMsisdn)
                .map(
                    { response ->
                        Response.Success(wifiMsisdnVerificationResponseMapper.map(response))
                    },
                    { error ->
                        Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(error)))
                    }
                )
            return response
        } catch (e: Exception) {
            // Catches anything thrown by the data source call or a mapper, so callers get a
            // Failure value instead of an exception.
            Response.Failure(e)
        }
    }

    override suspend fun loginToWifi(loginWifiDataModel: LoginWifiDataModel): Response<LoggedInWifiDataModel> {
        return try {
            loginWifiModelMapper.map(loginWifiDataModel)
                .run {
                    // The Basic authorization header is a fixed literal sent with every login
                    // request, whatever the login model contains.
                    val response = authWifiNetworkDataSource.loginToWifi(
                        loginWifiApiModelRequest = this, basicHeader = "Basic QU5EUk9JRDo="
                    ).map(
                        { response ->
                            Response.Success(loggedInWifiResponseMapper.map(response))
                        },
                        { error ->
                            Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(error)))
                        }
                    )
                    // Because run is inline, this return leaves loginToWifi itself, not just the
                    // lambda.
                    return response
                }
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun bindWifiRouterToPhone(
        bindWifiRouterDataModel: BindWifiRouterDataModel
    ): Response<BoundWifiRouterDataModel> {
        return try {
            bindWifiRouterModelMapper.map(bindWifiRouterDataModel)
                .run {
                    // Unlike the other two operations, the success branch maps response.data
                    // rather than the whole response, so the bind payload is read from that field
                    // of the result.
                    val response = authWifiNetworkDataSource.bindWifiRouterToPhone(
                        bindWifiRouterApiModelRequest = this
                    ).map(
                        { response ->
                            Response.Success(boundWifiRouterResponseMapper.map(response.data))
                        },
                        { error ->
                            Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(error)))
                        }
                    )
                    return response
                }
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
