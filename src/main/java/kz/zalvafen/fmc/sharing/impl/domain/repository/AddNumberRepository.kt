/*
 * Declares the suspend operations for adding a number: loading page details, checking a SIM status
 * by msisdn, and submitting the number with a name and device type.
 */
package kz.zalvafen.fmc.sharing.impl.domain.repository

import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetails
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.SimStatus

interface AddNumberRepository {

    suspend fun getAddNumberPage(): NumberDetails

    suspend fun getSimStatus(msisdn: String): SimStatus

    suspend fun addNumber(
        phone: String,
        name: String,
        deviceType: String
    ): String
}
