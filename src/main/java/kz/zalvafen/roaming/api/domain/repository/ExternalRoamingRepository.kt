/*
 * Contract for roaming state: a show-dialog flag, roaming cards, an optional announcement and the
 * stored current country, which can be cleared.
 */
package kz.zalvafen.roaming.api.domain.repository

import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.api.domain.model.RoamingCards

interface ExternalRoamingRepository {
    /**
     * Reads without suspending, while the matching setter suspends.
     */
    fun isNeedToShowRoamingDialog(): Boolean
    suspend fun setNeedToShowRoamingDialog(needToShow: Boolean)
    suspend fun getRoamingCards(): RoamingCards
    /**
     * Callers must handle a null announcement.
     */
    suspend fun getRoamingAnnouncement(): RoamingAnnouncement?
    fun getCurrentRoamingCountry(): Country?
    suspend fun setCurrentRoamingCountry(country: Country)
    suspend fun clearCountry()
}
