/*
 * Exposes the device-management calls of ApiService as suspend functions: listing devices attached
 * to an IMEI by msisdn, reading IMEI info, registering, re-registering, renaming or removing a
 * device, and downloading a PDF by URL. Each method forwards its argument unchanged to one
 * ApiService method inside safeApiCall and returns that call's result. The repository keeps no
 * state beyond the injected ApiService, so callers may invoke its methods in any order.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall

import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DeviceMessageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DevicesHttpErrorResponse
import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIAttachedDevicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIInfoDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RegisterDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RemoveDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RenameDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.ReregisterDeviceRequestDTO

class DevicesRepository(private val apiService: ApiService) {

    suspend fun getIMEIAttachedDevices(msisdn:String) : ResultApi<IMEIAttachedDevicesDTO> = safeApiCall {
        apiService.getIMEIAttachedList(msisdn)
    }

    suspend fun renameAttachedDevices(body: RenameDeviceRequestDTO) : ResultApi<DeviceMessageDTO> = safeApiCall {
        apiService.renameAttachedDevice(body)
    }

    suspend fun reRegisterAttachedDevices(body: ReregisterDeviceRequestDTO) : ResultApi<DeviceMessageDTO> = safeApiCall {
        apiService.reRegisterAttachedDevice(body)
    }

    suspend fun registerDevice(body: RegisterDeviceRequestDTO) : ResultApi<DeviceMessageDTO> = safeApiCall {
        apiService.registerDevice(body)
    }

    suspend fun removeAttachedDevices(body: RemoveDeviceRequestDTO) : ResultApi<DeviceMessageDTO> = safeApiCall {
        apiService.removeAttachedDevice(body)
    }

    suspend fun getIMEIInfo() : ResultApi<IMEIInfoDTO> = safeApiCall {
        apiService.getIMEIInfo()
    }

    /**
     * Unlike the other methods here, this one passes a fresh DevicesHttpErrorResponse as
     * safeApiCall's second argument. Its return type is not declared, so it is inferred from that
     * call.
     */
    suspend fun downloadPDFCondition(url: String) = safeApiCall({
        apiService.downloadPDFCondition(url)
    }, DevicesHttpErrorResponse())

}
