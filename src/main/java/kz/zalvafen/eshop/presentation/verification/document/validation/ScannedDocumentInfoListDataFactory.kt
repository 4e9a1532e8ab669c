/*
 * Turns a scanned document into the ordered label and value rows shown on the validation screen.
 * The name, birth date and document ID rows are always present, and a missing value shows as an
 * empty string. The IIN, issue date and issuer rows are appended after them in that order, each
 * only when its value is non-null and not blank. Date fields are reparsed from their compact
 * scanned formats into dd.MM.yyyy.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.extentions.toDate
import kz.zalvafen.eshop.presentation.extentions.toSimpleString
import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

class ScannedDocumentInfoListDataFactory {

    /**
     * The birth date is parsed as yyMMdd and shown as dd.MM.yyyy. If it is null or toDate yields
     * null, the row still appears with an empty description.
     */
    fun getScannedDocumentInfoList(scannedDocument: ScannedDocumentDVO): List<DocumentInfo> =
        mutableListOf(
            DocumentInfo(
                titleResId = R.string.fragment_document_validation_name,
                description = scannedDocument.fullName
            ),
            DocumentInfo(
                titleResId = R.string.fragment_document_validation_birth_date,
                description = scannedDocument.birthDate?.toDate(dateFormat = "yyMMdd")
                    ?.toSimpleString(dateFormat = "dd.MM.yyyy") ?: ""
            ),
            DocumentInfo(
                titleResId = R.string.fragment_document_validation_document_id,
                description = scannedDocument.documentId ?: ""
            ),
        ).apply {
            // Unlike the three fixed rows, a null or blank IIN drops the row entirely instead of
            // showing an empty value.
            scannedDocument.iin?.let { iin ->
                if (iin.isNotBlank()) {
                    add(
                        DocumentInfo(
                            titleResId = R.string.fragment_document_validation_iin,
                            description = iin
                        )
                    )
                }
            }
            // The issue date is parsed as ddMMyyyy, for example "05032015" becomes "05.03.2015". A
            // non-blank value that fails to parse still adds the row, but with an empty
            // description.
            scannedDocument.documentDate?.let { documentIssuedDate ->
                if (documentIssuedDate.isNotBlank()) {
                    add(
                        DocumentInfo(
                            titleResId = R.string.fragment_document_validation_document_date,
                            description = documentIssuedDate
                                .toDate(dateFormat = "ddMMyyyy")
                                ?.toSimpleString(dateFormat = "dd.MM.yyyy") ?: ""
                        )
                    )
                }
            }
            // The issuer is shown as scanned, without reformatting, and is always the last row
            // when present.
            scannedDocument.documentIssuer?.let { documentIssuer ->
                if (documentIssuer.isNotBlank()) {
                    add(
                        DocumentInfo(
                            titleResId = R.string.fragment_document_validation_document_issuer,
                            description = documentIssuer
                        )
                    )
                }
            }
        }
}
