/*
 * Builds a multipart form body from scanned identity-document data for upload. Each non-null text
 * field becomes a form part under a fixed name, and each non-null file path becomes a file part
 * through the private builder extension. Null fields are left out, not sent empty. Text parts are
 * added first, then the front, back and face images in that order.
 */
package kz.zalvafen.mobile.number.impl.data.mapper

import java.io.File

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mobile.number.impl.domain.model.ScannedDocumentData

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Content type of every image part; its subtype is a wildcard, so the actual image format is not
 * stated.
 */
private const val MEDIA_TYPE = "image/*"

class ScannedDocumentDataMapper : Mapper<ScannedDocumentData, RequestBody>() {

    override fun map(from: ScannedDocumentData): RequestBody  {
        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        from.documentId?.let {
            multipartBuilder.addFormDataPart("documentId", it)
        }
        from.nationality?.let {
            multipartBuilder.addFormDataPart("nationality", it)
        }
        from.birthDate?.let {
            multipartBuilder.addFormDataPart("birthDate", it)
        }
        from.firstName?.let {
            multipartBuilder.addFormDataPart("firstName", it)
        }
        from.lastName?.let {
            multipartBuilder.addFormDataPart("lastName", it)
        }
        from.documentCountry?.let {
            multipartBuilder.addFormDataPart("documentCountry", it)
        }
        from.gender?.let {
            multipartBuilder.addFormDataPart("gender", it)
        }
        from.iin?.let {
            multipartBuilder.addFormDataPart("iin", it)
        }
        from.documentType?.let {
            multipartBuilder.addFormDataPart("documentType", it)
        }
        from.documentIssuer?.let {
            multipartBuilder.addFormDataPart("documentIssuer", it)
        }
        from.middleName?.let {
            multipartBuilder.addFormDataPart("middleName", it)
        }
        from.documentDate?.let {
            multipartBuilder.addFormDataPart("documentDate", it)
        }
        from.frontFilePath?.let {
            multipartBuilder.addImagePart("frontSideImage", it)
        }
        from.backFilePath?.let {
            multipartBuilder.addImagePart("backSideImage", it)
        }
        from.faceFilePath?.let {
            multipartBuilder.addImagePart("faceImage", it)
        }

        return multipartBuilder.build()
    }

    /**
     * Wraps the file at the path as a request body and uses the file's own name as the part's
     * filename. The path is not checked here, and OkHttp reads the file only when the body is
     * written.
     */
    private fun MultipartBody.Builder.addImagePart(fieldName: String, filePath: String) {
        val file = File(filePath)
        val requestBody = file.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
        addFormDataPart(fieldName, file.name, requestBody)
    }


}
