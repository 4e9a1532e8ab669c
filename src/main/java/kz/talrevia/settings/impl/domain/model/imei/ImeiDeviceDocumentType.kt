/*
 * Defines exactly two document kinds, IIN and PASSPORT, with no extra data.
 */
package kz.talrevia.settings.impl.domain.model.imei

enum class ImeiDeviceDocumentType {
    IIN,
    PASSPORT,
}
