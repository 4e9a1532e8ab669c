/*
 * Implements the device-registration repository by forwarding each call to the network data source
 * and converting its replies. Read calls pass the reply through a mapper into a domain model.
 * Write calls build a request model and return only the server's message text. The subscriber
 * number comes from the user session when fetching attached devices and when registering, but
 * callers supply it for rename and removal. No call catches errors, so anything thrown by the data
 * source or a mapper reaches the caller.
 */
package kz.talrevia.settings.impl.data.repository.imei

import kz.talrevia.settings.impl.data.mapper.imei.IMEIInfoApiModelMapper
import kz.talrevia.settings.impl.data.mapper.imei.ReRegisterDeviceRequestModelMapper
import kz.talrevia.settings.impl.data.mapper.imei.attached.ImeiMyDevicesApiModelMapper
import kz.talrevia.settings.impl.data.mapper.imei.contents.ImeiContentsApiModelMapper
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRegisterDeviceRequestApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRemoveDeviceRequestApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRenameDeviceRequestApiModel
import kz.talrevia.settings.impl.data.source.remote.imei.ImeiNetworkDataSource
import kz.talrevia.settings.impl.domain.model.imei.IMEIInfo
import kz.talrevia.settings.impl.domain.model.imei.ReRegisterDeviceRequest
import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices
import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

/**
 * Keeps no state beyond the injected collaborators, so its methods have no required call order.
 */
internal class DefaultImeiRepository(
    private val imeiNetworkDataSource: ImeiNetworkDataSource,
    private val imeiMyAttachedDevicesApiModelMapper: ImeiMyDevicesApiModelMapper,
    private val imeiContentsApiModelMapper: ImeiContentsApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val imeiInfoApiModelMapper: IMEIInfoApiModelMapper,
    private val reRegisterDeviceRequestModelMapper: ReRegisterDeviceRequestModelMapper
) : ImeiRepository {
    /**
     * The session number is read on every call rather than stored here.
     */
    override suspend fun getAttachedMyDevices(): ImeiMyDevices {
        return imeiNetworkDataSource
            .getAttachedMyDevices(userSessionRepository.getMsisdnNumber())
            .let(imeiMyAttachedDevicesApiModelMapper::map)
    }

    override suspend fun getImeiContents(code: String, imei: String?): ImeiContents {
        return imeiNetworkDataSource
            .getImeiRegisterContent(code, imei)
            .let(imeiContentsApiModelMapper::map)
    }

    /**
     * Yields null when the reply or its data part is null; otherwise it returns the message inside
     * data, which may itself be null.
     */
    override suspend fun renameDevice(imei: String, newName: String, msisdn: String): String? =
        imeiNetworkDataSource
            .renameAttachedDevice(
                ImeiRenameDeviceRequestApiModel(
                    msisdn = msisdn,
                    imei = imei,
                    name = newName
                )
            )?.data?.message

    /**
     * Unlike renameDevice, this takes the number from the session, so the caller passes only the
     * uin.
     */
    override suspend fun registerDevice(uin: String): String? {
        return imeiNetworkDataSource
            .registerDevice(
                ImeiRegisterDeviceRequestApiModel(
                    msisdn = userSessionRepository.getMsisdnNumber(),
                    uin = uin
                )
            )?.data?.message
    }

    override suspend fun unregisterDevice(
        phoneNumber: String,
        imei: String,
        uin: String
    ): String? {
        // The given phoneNumber is sent as msisdn in place of the session number.
        return imeiNetworkDataSource
            .removeAttachedDevice(
                ImeiRemoveDeviceRequestApiModel(
                    msisdn = phoneNumber,
                    imei = imei,
                    uin = uin
                )
            )?.data?.message
    }

    override suspend fun getIMEIInfo(): IMEIInfo {
        return imeiNetworkDataSource
            .getIMEIInfo()
            .let(imeiInfoApiModelMapper::map)
    }

    /**
     * The domain request is first turned into the API model by its mapper. The message is read
     * from the reply itself, not from a nested data part as in the other write calls.
     */
    override suspend fun reRegisterAttachedDevices(reRegisterDeviceRequest: ReRegisterDeviceRequest): String? {
        return imeiNetworkDataSource
            .reRegisterAttachedDevice(
                reRegisterDeviceRequestModelMapper.map(
                    reRegisterDeviceRequest
                )
            )
            .message
    }
}
