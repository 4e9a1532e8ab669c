/*
 * Pairs a msisdn with a uin as the data of a device registration request.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

data class RegisterDeviceRequestDTO(
    val msisdn: String,
    val uin: String
)
