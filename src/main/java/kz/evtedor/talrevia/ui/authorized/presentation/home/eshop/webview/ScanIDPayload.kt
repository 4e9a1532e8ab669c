/*
 * A mutable holder for identity document data, with file details for front, back and face photo
 * images; every field is a nullable String that starts as null, so consumers must handle absent
 * values.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

class ScanIDPayload {
    var documentId: String? = null
    var documentIssuer: String? = null
    var documentDate: String? = null
    var iin: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var birthDate: String? = null
    var gender: String? = null

    /**
     * Each image uses the same four fields (filename, size, temp-store id, type), which are set
     * independently.
     */
    var documentFrontFilename: String? = null
    var documentFrontFilesize: String? = null
    var documentFrontTempStoreId: String? = null
    var documentFrontFiletype: String? = null

    var documentBackFilename: String? = null
    var documentBackFilesize: String? = null
    var documentBackTempStoreId: String? = null
    var documentBackFiletype: String? = null

    var documentFacePhotoFilename: String? = null
    var documentFacePhotoFilesize: String? = null
    var documentFacePhotoTempStoreId: String? = null
    var documentFacePhotoFiletype: String? = null
}
