/*
 * Declares module-internal suspending parking calls. It covers a template per service code, nearby
 * parkings in a zone, and a list of frequent values keyed by a service code and an item code.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.parking.NearestParking
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template

internal interface ParkingRepository {

    suspend fun getTemplate(serviceCode: String): Template
    /**
     * Longitude and latitude are nullable, so a search can be requested with only a zone number.
     */
    suspend fun getNearestParkings(
        longitude: Double?,
        latitude: Double?,
        zoneNumber: String,
    ): List<NearestParking>
    suspend fun getFrequentValues(serviceCode: String, itemCode: String): List<String>
    suspend fun addFrequentValue(serviceCode: String, itemCode: String, value: String)
    suspend fun removeFrequentValue(serviceCode: String, itemCode: String, value: String)
}
