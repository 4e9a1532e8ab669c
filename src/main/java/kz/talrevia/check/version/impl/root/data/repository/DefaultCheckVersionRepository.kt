/*
 * Implements the domain repository by asking the network source for version-check info and mapping
 * the raw response to the domain model. The request carries this platform and the installed
 * version. Callers must use a coroutine because the method suspends.
 */
package kz.talrevia.check.version.impl.root.data.repository

import android.content.Context
import kz.talrevia.check.version.api.root.domain.model.CheckVersionInfo
import kz.talrevia.check.version.api.root.domain.repository.CheckVersionRepository
import kz.talrevia.check.version.impl.root.data.mapper.CheckVersionInfoApiMapper
import kz.talrevia.check.version.impl.root.data.source.CheckVersionNetworkDataSource
import kz.talrevia.core.common.utils.getApplicationVersionName

internal class DefaultCheckVersionRepository(
    private val checkVersionNetworkDataSource: CheckVersionNetworkDataSource,
    private val checkVersionInfoApiMapper: CheckVersionInfoApiMapper,
    private val context: Context
) : CheckVersionRepository {

    override suspend fun getCheckVersionInfo(): CheckVersionInfo {
        // The installed version name read through the Context goes out with the fixed platform
        // value "ANDROID" as the request arguments.
        val version = context.getApplicationVersionName()
        // Nothing here catches exceptions, so a failed network call reaches the caller, and the
        // mapper runs only on a returned response.
        return checkVersionNetworkDataSource.getCheckVersionInfo("ANDROID",version).let(checkVersionInfoApiMapper::map)
    }
}
