/*
 * Carries msisdn with msisdnNew and uinOld with uinNew, plus imei and name.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

data class ReregisterDeviceRequestDTO(
    val msisdn: String,
    val imei: String,
    val uinOld: String,
    val msisdnNew: String,
    val uinNew: String,
    val name: String
)
