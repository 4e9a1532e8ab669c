/*
 * Fetches a shared resource by URL through the network data source and hands back the result of
 * bytes() on the response as a ByteArray, keeping no state between calls.
 */
package kz.talrevia.alga.impl.data.repository.sharing

import kz.talrevia.alga.impl.data.source.remote.sharing.AlgaSharingNetworkDataSource
import kz.talrevia.alga.impl.domain.repository.sharing.AlgaSharingRepository

internal class DefaultAlgaSharingRepository(
    private val sharingNetworkDataSource: AlgaSharingNetworkDataSource
) : AlgaSharingRepository {

    override suspend fun getSharingResource(url: String): ByteArray {
        return sharingNetworkDataSource.getSharingResource(url).bytes()
    }
}
