/*
 * Bundles msisdn, imei and uin into one immutable value with generated equality.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

data class RemoveDeviceRequestDTO(
    val msisdn: String,
    val imei: String,
    val uin: String
)
