/*
 * Groups five required strings into one immutable value; nothing here validates or defaults them.
 */
package kz.talrevia.settings.impl.domain.model.imei

data class ReRegisterDeviceRequest(
    val msisdn: String,
    val imei: String,
    val uinOld: String,
    val msisdnNew: String,
    val uinNew: String,
)
