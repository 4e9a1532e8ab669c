/*
 * Implements FileRepository: the network source fetches the body, then FileHelper caches and opens
 * it.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.repository

import java.util.UUID

import kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network.FileNetworkDataSource
import kz.zalvafen.nbm.tariff.contract.impl.data.utils.FileHelper
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.FileRepository

class DefaultFileRepository(
    private val fileNetworkDataSource: FileNetworkDataSource,
    private val fileHelper: FileHelper
) : FileRepository {

    override suspend fun downloadFile(url: String): String {
        val body = fileNetworkDataSource.downloadFile(url)
        // Each call names the file with a fresh random UUID; orEmpty turns a null helper result
        // into an empty string.
        return fileHelper.saveToCacheAndOpen(body, UUID.randomUUID().toString()).orEmpty()
    }
}
