package kz.zalvafen.checkversion.api.domain.repository

import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo

/**
 * Repository for checking and updating the app version.
 */
interface CheckVersionRepository {
    /**
     * Check the app version
     *
     * @param platform request platform
     * @param version request app version
     * @return check version info without page
     */
    suspend fun checkVersion(
        platform: String,
        version: String
    ): CheckVersionInfo?

    /**
     * Check the app version for a page
     *
     * @param platform request platform
     * @param version request app version
     * @param page request page
     * @return check version info for the given page
     */
    suspend fun checkVersionForPage(
        platform: String,
        version: String,
        page: String
    ): CheckVersionInfo?

    /**
     * Update version
     */
    suspend fun updateVersion()

    /**
     * Validate app version and update, if version has change
     */
    suspend fun validateAppVersionAndUpdateIfChanged()
}
