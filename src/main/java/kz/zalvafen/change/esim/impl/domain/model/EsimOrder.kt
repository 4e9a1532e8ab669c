/*
 * Holds the outcome of an eSIM order lookup, a status plus an optional LPA code, and maps raw
 * status strings onto Status values.
 */
package kz.zalvafen.change.esim.impl.domain.model

import kz.zalvafen.core.domain.util.ext.empty

data class EsimOrder(
    val status: Status,
    val esimLpaCode: String?,
) {
    enum class Status(val nameString: String) {
        CREATED("number_activated"),
        FAILED("auto_esim_generation_error"),
        IN_PROGRESS("auto_esim_generation"),
        WAITING("auto_1c_reserve"),
        UNKNOWN(String.empty);

        companion object {
            /**
             * Matches the input exactly against each known nameString, and any other string yields
             * UNKNOWN.
             */
            fun getEsimOrderStatusByName(status: String): Status = when (status) {
                CREATED.nameString -> CREATED
                FAILED.nameString -> FAILED
                IN_PROGRESS.nameString -> IN_PROGRESS
                WAITING.nameString -> WAITING
                else -> UNKNOWN
            }
        }
    }
}
