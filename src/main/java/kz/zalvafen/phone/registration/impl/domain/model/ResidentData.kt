/*
 * Holds the four string fields that registerResident receives to register a resident.
 */
package kz.zalvafen.phone.registration.impl.domain.model

data class ResidentData(
    val iin: String,
    val wayCode: String,
    val liveliness: String,
    val justification: String,
)
