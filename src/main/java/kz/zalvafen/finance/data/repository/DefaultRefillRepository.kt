/*
 * Implements the refill repository by mapping domain forms into requests, calling the refill data
 * source and mapping the replies back into domain models wrapped in Response. Each method follows
 * the same path: build the request, call the data source, then use the map extension to turn a
 * success into Response.Success through the matching mapper and an error into Response.Failure
 * through apiExceptionHandler.getError. Several calls identify the user by reading
 * credentialHolder.phoneNumber at call time rather than at construction. Exceptions thrown inside
 * a method, including those from the mappers, are caught and returned as Response.Failure instead
 * of being thrown.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response
import kz.zalvafen.finance.data.extension.getError
import kz.zalvafen.finance.data.mapper.refill.AvailableToAddRefillApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormResponseApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillResponseMapper
import kz.zalvafen.finance.data.mapper.tariff.TariffApiMapper
import kz.zalvafen.finance.data.model.refill.DeleteRefillForm
import kz.zalvafen.finance.data.network.RefillDataSource
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.model.auto_refill.AvailableToAddRefill
import kz.zalvafen.finance.domain.model.auto_refill.Refill
import kz.zalvafen.finance.domain.model.auto_refill.RefillForm
import kz.zalvafen.finance.domain.model.auto_refill.RefillFormResponse
import kz.zalvafen.finance.domain.model.auto_refill.Tariff
import kz.zalvafen.finance.domain.repository.RefillRepository

/**
 * All behaviour comes from the injected collaborators; the class keeps no mutable state of its
 * own.
 */
internal class DefaultRefillRepository(
    private val dataSource: RefillDataSource,
    val apiExceptionHandler: ApiExceptionHandler,
    private val credentialHolder: CredentialHolder,
    private val refillFormApiMapper: RefillFormApiMapper,
    val refillResponseApiMapper: RefillFormResponseApiMapper,
    val tariffApiMapper: TariffApiMapper,
    val refillResponseMapper: RefillResponseMapper,
    val availableToAddRefillApiMapper: AvailableToAddRefillApiMapper
) : RefillRepository {

    override suspend fun setRefill(refillForm: RefillForm): Response<RefillFormResponse> {
        return try {
            // Mapping happens inside the try, so a mapper exception becomes a Failure rather than
            // escaping to the caller.
            val refillFormRequest = refillFormApiMapper.map(refillForm)
            dataSource
                .setRefill(refillFormRequest)
                .map(
                    success = {
                        val responseModel = refillResponseApiMapper.map(it)
                        Response.Success(responseModel)
                    },
                    error = {
                        Response.Failure(apiExceptionHandler.getError(it))
                    }
                )
        } catch (ex: Exception) {
            // The raw exception is wrapped as is and does not pass through apiExceptionHandler, so
            // callers may see either a handler-built error or an arbitrary exception.
            Response.Failure(ex)
        }
    }

    override suspend fun getTariff(): Response<Tariff> {
        return try {
            // The phone number is read on every call, so a change in the credential holder affects
            // the next request.
            dataSource
                .getTariff(credentialHolder.phoneNumber)
                .map(
                    success = {
                        val tariff = tariffApiMapper.map(it)
                        Response.Success(tariff)
                    },
                    error = {
                        Response.Failure(apiExceptionHandler.getError(it))
                    }
                )
        } catch (ex: Exception) {
            Response.Failure(ex)
        }
    }

    override suspend fun getRefills(): Response<List<Refill>> {
        return try {
            dataSource
                .getRefills(credentialHolder.phoneNumber)
                .map(
                    success = { 
                        val refills = it.refills.map { refillResponse ->
                            refillResponseMapper.map(refillResponse)
                        }
                        Response.Success(refills)
                    },
                    error = {
                        Response.Failure(apiExceptionHandler.getError(it))
                    }
                )
        } catch (ex: Exception) {
            Response.Failure(ex)
        }
    }

    override suspend fun deleteRefill(refillId: String): Response<Unit> {
        return try {
            // The id is passed through unchecked, and it is paired with the current user's phone
            // number to form the delete request.
            val deleteRefillForm = DeleteRefillForm(
                refillId = refillId,
                userNumber = credentialHolder.phoneNumber
            )
            // Any success payload is discarded and the result is Unit, so callers learn only
            // whether the deletion succeeded.
            dataSource.deleteRefill(deleteRefillForm)
                .map(
                    success = { Response.Success(Unit) },
                    error = { Response.Failure(apiExceptionHandler.getError(it)) }
                )
        } catch (ex: Exception) {
            Response.Failure(ex)
        }
    }
    
    override suspend fun checkAvailableToAddRefill(): Response<AvailableToAddRefill> {
        return try {
            // The availability check is scoped to the current phone number, and its reply is
            // mapped by availableToAddRefillApiMapper.
            dataSource
                .checkAvailableToAddRefill(credentialHolder.phoneNumber)
                .map(
                    success = {
                        val availableToAddRefill = availableToAddRefillApiMapper.map(it)
                        Response.Success(availableToAddRefill)
                    },
                    error = {
                        Response.Failure(apiExceptionHandler.getError(it))
                    }
                )
        } catch (ex: Exception) {
            Response.Failure(ex)
        }
    }
}
