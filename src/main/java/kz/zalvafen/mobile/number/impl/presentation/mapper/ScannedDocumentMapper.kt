/*
 * Converts the scan module's ScanDocumentResult into ScannedDocumentData, the type that
 * DocumentVerificationRepository.sendDocumentInfo takes.
 */
package kz.zalvafen.mobile.number.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mobile.number.impl.domain.model.ScannedDocumentData
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

/**
 * Each target field is read straight from the scan result with no parsing or checks. Whatever
 * value and format the scan produced reaches the domain model as it is.
 */
internal class ScannedDocumentMapper : Mapper<ScanDocumentResult, ScannedDocumentData>() {

    /**
     * Names come from the Latin fields, middleName is always null whatever was scanned, and
     * birthDate takes birthDateRaw as is.
     */
    override fun map(from: ScanDocumentResult): ScannedDocumentData =
        ScannedDocumentData(
            documentId = from.id,
            documentIssuer = from.issuerOrganization,
            documentDate = from.issueDate,
            documentType = from.documentType,
            documentCountry = from.country,
            nationality = from.nationality,
            iin = from.iin,
            gender = from.gender,
            lastName = from.lastNameLatin,
            firstName = from.firstNameLatin,
            middleName = null,
            birthDate = from.birthDateRaw,
            faceFilePath = from.facePicture,
            frontFilePath = from.frontPicture,
            backFilePath = from.backPicture,
        )
}
