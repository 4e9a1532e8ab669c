/*
 * Pairs an information text with a link for an IMEI.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

data class IMEIInfoDTO(
    val info: String,
    val link: String,
)
