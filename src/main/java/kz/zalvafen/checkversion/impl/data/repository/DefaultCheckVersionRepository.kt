/*
 * Implements the version-check repository by combining app config, session state, a locally stored
 * version name and two remote sources. The OS version is sent to the server in two cases.
 * updateVersion always sends it. validateAppVersionAndUpdateIfChanged sends it only for an
 * authorized user whose installed version name differs from the stored one, and then stores the
 * new name. Version checks choose a remote call by operator type, while page checks always use one
 * call.
 */
package kz.zalvafen.checkversion.impl.data.repository

import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.checkversion.impl.data.mapper.CheckVersionApiMapper
import kz.zalvafen.checkversion.impl.data.mapper.CheckVersionPageApiModelMapper
import kz.zalvafen.checkversion.impl.data.source.local.CheckVersionLocalDataSource
import kz.zalvafen.checkversion.impl.data.source.network.CheckVersionRemoteDataSource
import kz.zalvafen.checkversion.impl.data.source.network.ClearCheckVersionRemoteDataSource
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType

internal class DefaultCheckVersionRepository(
    private val operatorType: OperatorType,
    private val appConfigProvider: AppConfigProvider,
    private val userSessionRepository: UserSessionRepository,
    private val checkVersionApiMapper: CheckVersionApiMapper,
    private val checkVersionPageApiModelMapper: CheckVersionPageApiModelMapper,
    private val checkVersionLocalDataSource: CheckVersionLocalDataSource,
    private val checkVersionRemoteDataSource: CheckVersionRemoteDataSource,
    private val clearCheckVersionRemoteDataSource: ClearCheckVersionRemoteDataSource,
) : CheckVersionRepository {
    override suspend fun updateVersion() {
        checkVersionRemoteDataSource.sendVersion(osVersion = appConfigProvider.androidOsVersion)
    }

    /**
     * The new name is saved only after sendVersion returns, so a send that throws leaves the old
     * name stored and the next call tries again. For example, stored "1.2" and installed "1.3"
     * leads to a send and then saving "1.3", after which later calls return early.
     */
    override suspend fun validateAppVersionAndUpdateIfChanged() {
        // Unauthorized calls neither send nor save, so a version change is reported on the first
        // call made while authorized.
        if (!userSessionRepository.isUserAuthorized()) return
        val newVersion = appConfigProvider.versionName
        val oldVersion = checkVersionLocalDataSource.getAppVersion()

        if (newVersion == oldVersion) return

        checkVersionRemoteDataSource.sendVersion(osVersion = appConfigProvider.androidOsVersion)
        checkVersionLocalDataSource.saveAppVersion(version = newVersion)
    }

    override suspend fun checkVersion(platform: String, version: String): CheckVersionInfo {
        // Each operator calls its own endpoint on the clear remote source, and both results go
        // through the same mapper.
        return when(operatorType) {
            OperatorType.Tele2 -> {
                val response = clearCheckVersionRemoteDataSource.checkVersionTele2(platform, version)
                checkVersionApiMapper.map(response)
            }
            OperatorType.Talrevia -> {
                // Talrevia wraps the model in a data envelope
                val response = clearCheckVersionRemoteDataSource.checkVersionTalrevia(platform, version)
                checkVersionApiMapper.map(response.data)
            }
        }
    }

    override suspend fun checkVersionForPage(
        platform: String,
        version: String,
        page: String
    ): CheckVersionInfo {
        // The remote call takes page first, then platform and version, unlike this method's
        // parameter order.
        val response = checkVersionRemoteDataSource.checkVersionForPage(page, platform, version)
        return checkVersionPageApiModelMapper.map(response.data)
    }
}
