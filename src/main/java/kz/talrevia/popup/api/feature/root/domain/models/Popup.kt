/*
 * Domain model for a single popup; every field except type is nullable, so callers must handle
 * missing values.
 */
package kz.talrevia.popup.api.feature.root.domain.models

data class Popup(
    val order: Int?,
    val code: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val tariff: Long?,
    val url: String?,
    val type: PopupAction.Type,
    val buttonText: String?,
    val serviceActive: Long?,
    val serviceAvailable: Long?,
)
