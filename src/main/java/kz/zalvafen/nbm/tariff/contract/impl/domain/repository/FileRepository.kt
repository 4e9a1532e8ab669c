/*
 * Declares a suspending download that takes a URL and returns its result as a string.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.repository

interface FileRepository {
    suspend fun downloadFile(url: String): String
}
