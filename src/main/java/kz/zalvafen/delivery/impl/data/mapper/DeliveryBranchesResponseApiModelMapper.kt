/*
 * Maps the delivery branches response into domain DeliveryBranches: a delivery-enabled flag plus a
 * list of self-pickup points. Each point gets its coordinates converted to strings, and missing
 * values are replaced with defaults rather than rejected.
 */
package kz.zalvafen.delivery.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryBranches
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupPointData
import kz.zalvafen.delivery.impl.data.model.DeliveryBranchesResponseApiModel
import kz.zalvafen.delivery.impl.data.model.LocationResponseApiModel
import kz.zalvafen.delivery.impl.data.model.SelfPickupPointApiModel

class DeliveryBranchesResponseApiModelMapper : Mapper<DeliveryBranchesResponseApiModel?, DeliveryBranches>() {
    override fun map(from: DeliveryBranchesResponseApiModel?): DeliveryBranches {
        // A null response or a missing flag counts as delivery enabled, and missing items give an
        // empty pickup list.
        return DeliveryBranches(
            isEnabledDelivery = from?.isEnabledDelivery ?: true,
            pickupPoints = from?.items.orEmpty().mapNotNull {
                // Null entries are dropped, so pickupPoints can be shorter than the response list.
                mapSelfPickupPoints(it ?: return@mapNotNull null)
            }
        )
    }

    private fun mapSelfPickupPoints(from: SelfPickupPointApiModel): SelfPickupPointData {
        // A missing id becomes 0 and missing text fields become empty strings, so points with
        // absent data are still listed.
        return SelfPickupPointData(
            id = from.id ?: 0,
            code = from.code.orEmpty(),
            guid = from.guid.orEmpty(),
            location = mapLocation(from.location),
            name = from.name.orEmpty(),
            workEnd = from.workEnd.orEmpty(),
            workStart = from.workStart.orEmpty()
        )
    }

    /**
     * Numbers become strings via toString, so a latitude of 43.25 becomes "43.25". A missing
     * location or value gives an empty string.
     */
    private fun mapLocation(from: LocationResponseApiModel?): Coordinate {
        return Coordinate(
            latitude = from?.latitude?.toString().orEmpty(),
            longitude = from?.longitude?.toString().orEmpty()
        )
    }
}
