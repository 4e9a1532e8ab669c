/*
 * Immutable connection result whose message, title, icon URL and buttons may each be null.
 */
package kz.talrevia.service.api.domain.model

data class ServiceConnection(
    val message: String?,
    val title: String?,
    val iconUrl: String?,
    val buttons: List<ButtonsDataModel>?,
) {
}
