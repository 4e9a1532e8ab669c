/*
 * Declares suspending device IMEI operations: loading contents by code and an optional IMEI,
 * listing attached devices, renaming, unregistering, registering by uin, re-registering and
 * reading IMEI info.
 */
package kz.talrevia.settings.impl.domain.repository.imei

import kz.talrevia.settings.impl.domain.model.imei.IMEIInfo
import kz.talrevia.settings.impl.domain.model.imei.ReRegisterDeviceRequest
import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices
import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents

interface ImeiRepository {

    /**
     * imei defaults to null, so callers may pass only the code.
     */
    suspend fun getImeiContents(code: String, imei: String? = null): ImeiContents
    suspend fun getAttachedMyDevices(): ImeiMyDevices
    /**
     * Like unregisterDevice, registerDevice and reRegisterAttachedDevices, this returns a nullable
     * String.
     */
    suspend fun renameDevice(imei: String, newName: String, msisdn: String): String?
    suspend fun unregisterDevice(
        phoneNumber: String,
        imei: String,
        uin: String
    ): String?
    suspend fun registerDevice(uin: String): String?
    suspend fun reRegisterAttachedDevices(reRegisterDeviceRequest: ReRegisterDeviceRequest): String?
    suspend fun getIMEIInfo(): IMEIInfo
}
