/*
 * This is the result of the repository's connect, disconnect and reconnect calls, and every field
 * may be null.
 */
package kz.talrevia.service.api.feature.service.domain.models

data class ServiceConnection(
    val message: String?,
    val title: String?,
    val iconUrl: String?,
    val buttons: List<ButtonsDataModel>?
)
