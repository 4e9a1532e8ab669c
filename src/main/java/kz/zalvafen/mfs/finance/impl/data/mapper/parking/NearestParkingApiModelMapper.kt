/*
 * Flattens the nearest-parking response into a list of NearestParking entries. It skips null
 * entries and returns an empty list when the response or its parkings list is null. Missing zone
 * numbers become empty, and missing distance and price become 0.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.parking

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.parking.NearestParkingApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.parking.NearestParking

internal class NearestParkingApiModelMapper :
    Mapper<NearestParkingApiModel, List<NearestParking>>() {

    override fun map(from: NearestParkingApiModel?): List<NearestParking> {
        return from?.parkings?.mapNotNull { item ->
            item?.let {
                NearestParking(
                    zoneNumber = item.zoneNumber.orEmpty(),
                    distance = item.distance ?: 0,
                    price = item.price ?: 0,
                )
            }
        } ?: emptyList()
    }
}
