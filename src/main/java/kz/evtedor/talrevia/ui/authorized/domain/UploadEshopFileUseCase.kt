/*
 * Uploads a file with the tus resumable upload client and turns the finished upload into a
 * response DTO. The blocking tus work runs inside suspendCoroutine, so the caller's coroutine
 * suspends until makeAttempt resumes it with the DTO. safeApiCall then wraps the outcome as a
 * ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import com.belrevo.core_application.utils.network.safeApiCall
import io.tus.java.client.TusClient
import io.tus.java.client.TusExecutor
import io.tus.java.client.TusUpload
import java.io.File
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.UploadEshopFileResponseDTO

class UploadEshopFileUseCase : CoreUseCase<File, ResultApi<UploadEshopFileResponseDTO>> {
    override suspend fun execute(param: File): ResultApi<UploadEshopFileResponseDTO> = safeApiCall {
        suspendCoroutine{ cont ->
            val client = TusClient()
            client.uploadCreationURL = URL("https://operator.example//shop/api/assets/uploads")
            val upload = TusUpload(param)
            val fileName = param.name
            val fileSize = param.length()
            upload.metadata["name"] = fileName
            upload.metadata["size"] = fileSize.toString()
            upload.metadata["type"] = "image/*"
            object : TusExecutor() {
                override fun makeAttempt() {
                    val uploader = client.createUpload(upload)
                    // Each uploadChunk call sends up to 1024 bytes, so a 10,240-byte file takes
                    // ten sending calls before the next call returns -1 and ends the loop.
                    uploader.chunkSize = 1024
                    while (uploader.uploadChunk() > -1) {
                    }
                    uploader.finish()
                    val url = uploader.uploadURL.toString()
                    // The asset id is the last 32 characters of the upload URL
                    val assetId = url.takeLast(32)
                    cont.resume(
                        UploadEshopFileResponseDTO(
                            tempStoreId = assetId,
                            filename = fileName,
                            filesize = fileSize,
                            filetype = "image/*"
                        )
                    )
                }
            }.makeAttempts()
        }
    }
}
