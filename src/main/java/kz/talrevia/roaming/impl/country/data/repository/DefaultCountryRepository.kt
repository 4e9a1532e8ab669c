/*
 * Fetches the roaming country list over the network and turns it into a domain Response. The
 * network call runs on the injected ioDispatcher. The retrofit response is then passed to the map
 * extension with two lambdas: one wraps the mapped AvailableCountries in Success, the other wraps
 * an Exception built from the handler's result for the error body in Failure. Any Exception thrown
 * along the way is caught and also ends as a Failure.
 */
package kz.talrevia.roaming.impl.country.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.roaming.impl.country.data.mapper.AvailableCountriesModelMapper
import kz.talrevia.roaming.impl.country.data.source.CountryNetworkDataSource
import kz.talrevia.roaming.impl.country.domain.models.AvailableCountries
import kz.talrevia.roaming.impl.country.domain.repository.CountryRepository
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

internal class DefaultCountryRepository(
    private val countryNetworkDataSource: CountryNetworkDataSource,
    private val availableCountriesModelMapper: AvailableCountriesModelMapper,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val ioDispatcher: CoroutineDispatcher
) : CountryRepository {
    override suspend fun getAvailableCountries(): Response<AvailableCountries> {
        return try {
            // Only the network call moves to ioDispatcher, while mapping runs in the caller's
            // context.
            val result = withContext(ioDispatcher) {
                countryNetworkDataSource.getAvailableCountries()
            }.map(
                transformSuccessBodyToValue = { model ->
                    Response.Success(availableCountriesModelMapper.map(model = model))
                },
                transformErrorBodyToFailure = { error ->
                    Response.Failure(
                        throwable = Exception(apiExceptionHandler.getValidationErrorOrDefault(error))
                    )
                }
            )
            result
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
