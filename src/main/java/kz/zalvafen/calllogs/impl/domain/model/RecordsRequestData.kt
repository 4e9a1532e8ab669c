/*
 * Holds the filters for one records request; period and both date bounds default to null.
 */
package kz.zalvafen.calllogs.impl.domain.model

data class RecordsRequestData(
    val contactNumber: String?,
    val searchNumber: String?,
    val selectedChipName: String,
    val period: String?=null,
    val startDate: String?=null,
    val endDate: String?=null
)
