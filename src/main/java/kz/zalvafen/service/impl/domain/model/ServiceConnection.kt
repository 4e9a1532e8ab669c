/*
 * Immutable connection data: message, title, icon URL and a list of ServiceButton entries.
 */
package kz.zalvafen.service.impl.domain.model

data class ServiceConnection(
    val message: String,
    val title: String,
    val iconUrl: String,
    val buttons: List<ServiceButton>
)
