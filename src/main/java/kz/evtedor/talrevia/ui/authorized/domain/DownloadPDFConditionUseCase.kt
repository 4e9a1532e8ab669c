/*
 * Fetches a PDF condition document from the devices repository for the given string and returns
 * the raw OkHttp ResponseBody inside ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository
import okhttp3.ResponseBody

class DownloadPDFConditionUseCase(
    private val repos: DevicesRepository
) : CoreUseCase<String, ResultApi<ResponseBody>> {
    /**
     * The body is a stream the caller must read and close.
     */
    override suspend fun execute(params: String): ResultApi<ResponseBody> = repos.downloadPDFCondition(params)
}
