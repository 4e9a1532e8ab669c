/*
 * A mutable holder for identity document fields, plus the name, size, type and temp-store id of a
 * face photo and a passport image; every field, sizes included, is a nullable String that starts
 * as null.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

class MrzPayload {
    var documentId: String? = null
    var documentIssuer: String? = null
    var documentCountry: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var birthDate: String? = null
    var gender: String? = null

    var iin: String? = null

    var documentFacePhotoFilename: String? = null
    var documentFacePhotoFilesize: String? = null
    var documentFacePhotoTempStoreId: String? = null
    var documentFacePhotoFiletype: String? = null

    var documentPassportFilename: String? = null
    var documentPassportFilesize: String? = null
    var documentPassportTempStoreId: String? = null
    var documentPassportFiletype: String? = null
}
