/*
 * Gives the authorized screens access to user services: fetching them by query parameters,
 * searching, and plugging or unplugging one service. Each network method forwards to ApiService
 * inside safeApiCall, so callers get a ResultApi of a nullable DTO rather than the raw call. It
 * also reads and writes a pair of change flags kept in InformServiceFragmentsDataSource, so one
 * part of the app can mark service data as changed and another can check that later.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.common.InformServiceFragmentsDataSource
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.ServiceCategoryDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicePlugDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServiceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicesSearchDTO

class UserServicesRepository(
    private val apiService: ApiService,
    private val serviceInformServiceFragmentsDataSource: InformServiceFragmentsDataSource
) {
    suspend fun getUserServices(params: Map<String, String>): ResultApi<ServiceCategoryDTO?> = safeApiCall {
        apiService.getUserServices(
            params = params
        )
    }

    suspend fun setServicePlug(param: ServiceRequestDTO): ResultApi<ServicePlugDTO?> = safeApiCall {
        apiService.setServicePlug(param)
    }

    suspend fun setServiceUnplug(param: ServiceRequestDTO): ResultApi<ServicePlugDTO?> = safeApiCall {
        apiService.setServiceUnplug(param)
    }

    suspend fun getServiceSearch(param: Map<String, String>): ResultApi<ServicesSearchDTO?> = safeApiCall {
        apiService.getServiceSearch(param)
    }

    fun isServiceDataChanged(): Pair<Boolean, Boolean> = serviceInformServiceFragmentsDataSource.isServiceDataChanged

    /**
     * Replaces both flags at once, so a caller must supply the current value of the flag it does
     * not mean to change.
     */
    fun setServiceDataChanged(params: Pair<Boolean, Boolean>) {
        serviceInformServiceFragmentsDataSource.isServiceDataChanged = params
    }
}
