/*
 * Holds client status fields; isMbb is required and the other fields may be null.
 */
package kz.zalvafen.auth.api.domain.model

data class ClientStatus(
    val loginTransition: String?,
    val message: String?,
    val isMbb: Boolean,
    val mbbModel: String?,
)
