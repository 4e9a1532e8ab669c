/*
 * Contract for fetching the current version-check outcome from a suspending source.
 */
package kz.talrevia.check.version.api.root.domain.repository

import kz.talrevia.check.version.api.root.domain.model.CheckVersionInfo

interface CheckVersionRepository {

    suspend fun getCheckVersionInfo(): CheckVersionInfo
}
