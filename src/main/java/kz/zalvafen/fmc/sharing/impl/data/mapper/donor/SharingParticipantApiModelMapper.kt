/*
 * Turns one participant API model into the Participant domain model. Null strings and a null
 * services list become empty values, and each service is mapped through serviceApiModelMapper.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ParticipantApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Participant

/**
 * Fallback device type, used only when deviceType is null; an empty string from the API is kept as
 * it is.
 */
private const val PHONE_DEVICE_TYPE = "PHONE"

internal class SharingParticipantApiModelMapper(
    private val serviceApiModelMapper: ServiceApiModelMapper
) : Mapper<ParticipantApiModel, Participant>() {
    override fun map(from: ParticipantApiModel?) =
        Participant(
            msisdn = from?.msisdn.orEmpty(),
            title = from?.title.orEmpty(),
            name = from?.name.orEmpty(),
            icon = from?.icon.orEmpty(),
            deviceType = from?.deviceType ?: PHONE_DEVICE_TYPE,
            services = from?.services?.map(serviceApiModelMapper::map).orEmpty()
        )
}
