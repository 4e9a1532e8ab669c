/*
 * Serves parking data from two sources: a remote one for payment templates and nearby parkings,
 * whose replies pass through mappers, and a local store of frequently entered values keyed by
 * service code and item code. The nearest-parking lookup and every local call switch to
 * ioDispatcher, which defaults to Dispatchers.IO and can be replaced through the constructor.
 * getTemplate stays in the caller's coroutine context.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.NearestParkingApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.ParkingTemplateApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.source.local.ParkingLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.source.remote.ParkingNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.parking.NearestParking
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template
import kz.zalvafen.mfs.finance.impl.domain.repository.ParkingRepository

internal class DefaultParkingRepository(
    private val parkingNetworkDataSource: ParkingNetworkDataSource,
    private val parkingLocalDataSource: ParkingLocalDataSource,
    private val parkingTemplateApiModelMapper: ParkingTemplateApiModelMapper,
    private val nearestParkingApiModelMapper: NearestParkingApiModelMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): ParkingRepository {

    /**
     * The network call may return null, and so may its data; the mapper then receives null and
     * decides the result.
     */
    override suspend fun getTemplate(serviceCode: String): Template {
        return parkingTemplateApiModelMapper.map(
            parkingNetworkDataSource.getTemplate(
                serviceCode
            )?.data
        )
    }

    /**
     * Longitude and latitude may be null and are forwarded as given, together with the required
     * zone number.
     */
    override suspend fun getNearestParkings(
        longitude: Double?,
        latitude: Double?,
        zoneNumber: String
    ): List<NearestParking> = withContext(ioDispatcher) {
        nearestParkingApiModelMapper.map(
            parkingNetworkDataSource.getNearestParkings(
                longitude,
                latitude,
                zoneNumber
            )?.data
        )
    }

    override suspend fun getFrequentValues(serviceCode: String, itemCode: String): List<String> = withContext(ioDispatcher) {
        parkingLocalDataSource.getFrequentValues(serviceCode, itemCode)
    }

    /**
     * Adding and removing use the same serviceCode and itemCode pair that getFrequentValues reads,
     * and return nothing to the caller.
     */
    override suspend fun addFrequentValue(
        serviceCode: String,
        itemCode: String,
        value: String
    ): Unit = withContext(ioDispatcher) {
        parkingLocalDataSource.addFrequentValue(serviceCode, itemCode, value)
    }

    override suspend fun removeFrequentValue(
        serviceCode: String,
        itemCode: String,
        value: String
    ): Unit = withContext(ioDispatcher) {
        parkingLocalDataSource.removeFrequentValue(serviceCode, itemCode, value)
    }

}
