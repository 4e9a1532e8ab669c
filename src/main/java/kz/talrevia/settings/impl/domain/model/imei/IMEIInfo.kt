/*
 * Holds two required strings, info and link, as one immutable value compared by content.
 */
package kz.talrevia.settings.impl.domain.model.imei

data class IMEIInfo(
    val info: String,
    val link: String,
)
