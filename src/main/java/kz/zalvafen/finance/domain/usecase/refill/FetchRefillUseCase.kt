/*
 * Loads refills and the tariff concurrently from RefillRepository, then gives each refill a
 * display title and attaches the tariff. Each fetch writes its outcome into the shared fields
 * error, tariff or refills instead of returning it, and invoke reads them only after both fetches
 * finish.
 */
package kz.zalvafen.finance.domain.usecase.refill

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.finance.R
import kz.zalvafen.finance.domain.model.auto_refill.Refill
import kz.zalvafen.finance.domain.model.auto_refill.RefillType
import kz.zalvafen.finance.domain.model.auto_refill.Tariff
import kz.zalvafen.finance.domain.repository.RefillRepository

class FetchRefillUseCase(
    private val refillRepository: RefillRepository,
    private val resourceManager: ResourceManager,
) {

    /**
     * Set by whichever fetch fails; if both fail, the one that writes last is reported.
     */
    private var error: Throwable? = null
    private var tariff: Tariff? = null
    private var refills: List<Refill> = listOf()

    suspend operator fun invoke(): Response<List<Refill>> {
        // Cleared on each call so that a failure from an earlier call does not fail this one.
        error = null
        coroutineScope {
            val refillsRequest = async { fetchRefills() }
            val tariffRequest = async { fetchTariff() }

            refillsRequest.await()
            tariffRequest.await()
        }

        when {
            // The elvis fallback is needed because error is a mutable property and cannot be
            // smart-cast to non-null.
            error != null -> return Response.Failure(error ?: UnknownError())
            else -> {
                setTitleToRefills()
                setTariffToRefills()
            }
        }
        return Response.Success(refills)
    }

    private fun setTitleToRefills() {
        refills.forEach { refill ->
            refill.title = when (refill.type) {
                RefillType.BY_THRESHOLD -> resourceManager.getString(
                    R.string.mfs_refill_by_balance_item_title,
                    refill.threshold.toString()
                )
                // Fee refills take the tariff title, or an empty string when no tariff is held.
                RefillType.BY_FEE -> tariff?.title ?: ""
                RefillType.BY_PERIOD -> resourceManager.getString(
                    R.string.mfs_refill_by_interval_item_title,
                    refill.interval.toString()
                )
            }
        }
    }

    private fun setTariffToRefills() {
        // Only the first BY_FEE refill receives the tariff; any others keep their current value.
        refills.find { it.type == RefillType.BY_FEE }?.let { it.tariff = tariff }
    }

    private suspend fun fetchTariff() {
        when (val response = refillRepository.getTariff()) {
            is Response.Failure -> error = response.data
            is Response.Success -> onTariffFetched(response.data)
        }
    }

    private suspend fun fetchRefills() {
        when (val response = refillRepository.getRefills()) {
            is Response.Failure -> error = response.data
            is Response.Success -> onRefillsFetched(response.data)
        }
    }

    private fun onTariffFetched(tariff: Tariff) {
        this.tariff = tariff
    }

    private fun onRefillsFetched(refills: List<Refill>) {
        this.refills = refills
    }
}
