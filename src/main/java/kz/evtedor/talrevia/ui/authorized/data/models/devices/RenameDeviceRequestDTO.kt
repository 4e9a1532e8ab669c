/*
 * Bundles msisdn, imei and a new name into one immutable value.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

data class RenameDeviceRequestDTO(
    val msisdn: String,
    val imei: String,
    val name: String
)
