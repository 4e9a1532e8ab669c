/*
 * Serves city data by fetching the city list from the catalog network source and mapping each
 * entry to the domain model, while the user's chosen city lives in local storage. The id and name
 * getters read straight from the local source, and setSelectedCity writes through to it.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.content.CityApiModelMapper
import kz.zalvafen.eshop.data.source.EshopCatalogNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopLocalDataSource
import kz.zalvafen.eshop.domain.models.content.CityData
import kz.zalvafen.eshop.domain.repository.EshopCityRepository

internal class DefaultEshopCityRepository(
    private val networkDataSource: EshopCatalogNetworkDataSource,
    private val eshopLocalDataSource: EshopLocalDataSource,
    private val cityApiModelMapper: CityApiModelMapper,
) : EshopCityRepository {

    override suspend fun getCityList(): List<CityData> {
        // A null response from the network source becomes an empty list, so callers always get a
        // list, possibly empty.
        return networkDataSource.getCityList()?.map {
            cityApiModelMapper.map(it)
        } ?: emptyList()
    }

    override fun getSelectedCityId(): Int {
        return eshopLocalDataSource.getSelectedCityId()
    }

    override fun setSelectedCity(cityData: CityData) {
        eshopLocalDataSource.setSelectedCity(cityData)
    }

    override fun getSelectedCityName(): String {
        return eshopLocalDataSource.getSelectedCityName()
    }
}
