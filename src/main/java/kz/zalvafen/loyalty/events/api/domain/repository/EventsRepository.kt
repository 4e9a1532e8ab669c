/*
 * Declares suspending lookups for an event list, one event's detail, and a partner's info within
 * an event.
 */
package kz.zalvafen.loyalty.events.api.domain.repository

import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.api.domain.model.EventDetail
import kz.zalvafen.loyalty.events.api.domain.model.EventPartnerInfo

interface EventsRepository {
    suspend fun getEvents(visibility: String?, longitude: Double?, latitude: Double?): List<Event>
    suspend fun getEventDetailInfo(eventCode: String?): EventDetail
    /**
     * Besides the nullable event and partner codes, this lookup also takes the promocode's taken
     * flag and nullable id.
     */
    suspend fun getEventPartnerInfo(
        eventCode: String?,
        partnerCode: String?,
        isPromocodeTaken: Boolean,
        promocodeId: String?
    ): EventPartnerInfo
}
