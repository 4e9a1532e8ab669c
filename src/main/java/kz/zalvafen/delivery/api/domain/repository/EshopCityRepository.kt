/*
 * Supplies the city list and tracks the selected city; only the list and name lookups suspend.
 */
package kz.zalvafen.delivery.api.domain.repository

import kz.zalvafen.delivery.api.domain.model.city.CityData

interface EshopCityRepository {
    suspend fun getCityList(): List<CityData>
    suspend fun getSelectedCityName(): String

    fun getSelectedCityId(): Int
    fun isCitySelected(): Boolean
    fun setSelectedCity(cityData: CityData)
}
