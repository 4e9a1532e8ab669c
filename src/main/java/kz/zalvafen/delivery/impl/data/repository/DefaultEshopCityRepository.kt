/*
 * Provides the delivery city list and the user's selected city. The list is fetched on the IO
 * dispatcher, mapped to CityData and cached in memory together with the locale it was loaded for.
 * The selected city is stored in local storage only as its id. Its name is found by looking that
 * id up in the list, which may mean a network call.
 */
package kz.zalvafen.delivery.impl.data.repository

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.delivery.api.domain.model.city.CityData
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.delivery.impl.data.mapper.CityApiModelMapper
import kz.zalvafen.delivery.impl.data.source.remote.DeliveryNetworkDataSource
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

class DefaultEshopCityRepository(
    private val networkDataSource: DeliveryNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val cityApiModelMapper: CityApiModelMapper,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EshopCityRepository {

    // City list cached together with the locale it was loaded for
    private val cachedCities = AtomicReference<Pair<String, List<CityData>>?>(null)

    /**
     * The cached list is served only while the current locale matches the one stored with it, so a
     * language change forces a fresh fetch.
     */
    override suspend fun getCityList(): List<CityData> {
        val currentLocale = languageRepository.getCurrentLocale()
        val cached = cachedCities.get()
        // For example, if the cache holds ("ru", list) and the locale is now "kk", the check fails
        // and the network is queried again.
        return if (cached != null && cached.first == currentLocale) {
            cached.second
        } else {
            val list = withContext(ioDispatcher) {
                // A null data block, null items or null entries give an empty list or are skipped.
                // The call relies on the default enabled=true query.
                networkDataSource.getCityList().data?.items
                    ?.mapNotNull { it?.let { model -> cityApiModelMapper.map(model) } }
                    .orEmpty()
            }
            // An empty result is cached as well and is not refetched until the locale changes.
            // Concurrent misses each fetch, and the later set replaces the earlier one.
            cachedCities.set(currentLocale to list)
            list
        }
    }

    override fun getSelectedCityId(): Int {
        return eshopLocalStorageRepository.getSelectedCityId()
    }

    override fun isCitySelected(): Boolean {
        return eshopLocalStorageRepository.isCitySelected()
    }

    override fun setSelectedCity(cityData: CityData) {
        eshopLocalStorageRepository.setSelectedCity(cityData.id)
    }

    override suspend fun getSelectedCityName(): String {
        val selectedCityId = eshopLocalStorageRepository.getSelectedCityId()
        // Returns an empty name when the stored id is missing from the current list.
        return getCityList().firstOrNull { it.id == selectedCityId }?.name.orEmpty()
    }
}
