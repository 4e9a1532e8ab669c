package kz.zalvafen.mobile.number.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mobile.number.impl.domain.model.ScannedDocumentData
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

internal class ScannedDocumentMapper : Mapper<ScanDocumentResult, ScannedDocumentData>() {

    /**
     * Names come from the Latin fields, patronymic is always null whatever was scanned, and
     * birthDate takes birthDateRaw as is.
     */
    override fun map(from: ScanDocumentResult): ScannedDocumentData =
        ScannedDocumentData(
            id = from.id,
            issuerOrganization = from.issuerOrganization,
            issueDate = from.issueDate,
            documentType = from.documentType,
            country = from.country,
            nationality = from.nationality,
            iin = from.iin,
            gender = from.gender,
            lastName = from.lastNameLatin,
            firstName = from.firstNameLatin,
            patronymic = null,
            birthDate = from.birthDateRaw,
            facePicture = from.facePicture,
            frontSidePhotoPicture = from.frontPicture,
            backSidePhotoPicture = from.backPicture,
        )
}
