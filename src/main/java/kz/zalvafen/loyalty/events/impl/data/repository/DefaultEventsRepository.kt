/*
 * Fetches loyalty discount events from a remote source and turns the API models into domain
 * models. Each call passes an operator path segment that is fixed once at construction from
 * OperatorType. Each call then takes the data field out of the response envelope and hands it to
 * the matching mapper. The fixed operator string is the only state kept between calls.
 */
package kz.zalvafen.loyalty.events.impl.data.repository

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.api.domain.model.EventDetail
import kz.zalvafen.loyalty.events.api.domain.model.EventPartnerInfo
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.impl.data.mapper.EventApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.mapper.EventDetailApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.mapper.EventPartnerInfoApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.source.remote.MainEventsDataSource

class DefaultEventsRepository(
    private val mainEventsDataSource: MainEventsDataSource,
    private val eventMapper: EventApiModelMapper,
    private val eventDetailApiModelMapper: EventDetailApiModelMapper,
    private val eventPartnerInfoMapper: EventPartnerInfoApiModelMapper,
    private val operatorType: OperatorType
) : EventsRepository {

    /**
     * The when has no else branch, so it must cover every OperatorType value, and a new value will
     * not compile until it gets a segment here; for example, Tele2 sends requests under
     * /apigw/discounts-tele2/.
     */
    private val operator = when (operatorType) {
        OperatorType.Tele2 -> "discounts-tele2"
        OperatorType.Talrevia -> "discounts-talrevia"
    }

    override suspend fun getEvents(
        visibility: String?,
        longitude: Double?,
        latitude: Double?
    ): List<Event> {
        return eventMapper.map(
            mainEventsDataSource.getEvents(
                operator, visibility, longitude, latitude
            ).data
        )
    }

    override suspend fun getEventDetailInfo(eventCode: String?): EventDetail {
        return eventDetailApiModelMapper.map(
            mainEventsDataSource.getEventDetailInfo(operator, eventCode).data
        )
    }

    /**
     * The promocodeId is sent only when isPromocodeTaken is true, so ("abc", false) sends null,
     * and Retrofit then leaves the id query parameter out.
     */
    override suspend fun getEventPartnerInfo(
        eventCode: String?,
        partnerCode: String?,
        isPromocodeTaken: Boolean,
        promocodeId: String?
    ): EventPartnerInfo {
        return eventPartnerInfoMapper.map(
            mainEventsDataSource.getEventPartnerInfo(
                operator,
                eventCode,
                partnerCode,
                isPromocodeTaken,
                promocodeId?.takeIf { isPromocodeTaken }
            ).data
        )
    }

}
