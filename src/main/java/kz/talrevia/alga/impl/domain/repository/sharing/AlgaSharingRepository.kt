/*
 * A suspending fetch that returns a sharing resource's raw bytes by URL.
 */
package kz.talrevia.alga.impl.domain.repository.sharing

interface AlgaSharingRepository {

    suspend fun getSharingResource(url: String): ByteArray
}
