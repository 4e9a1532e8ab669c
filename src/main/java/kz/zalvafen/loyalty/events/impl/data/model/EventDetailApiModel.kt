/*
 * Gson shape of an event's detail response, nesting promo code entries and an eventRule object
 * read as FAQ info; any field may be null.
 */
package kz.zalvafen.loyalty.events.impl.data.model

import com.google.gson.annotations.SerializedName

data class EventDetailApiModel(
    @SerializedName("eventCode")
    val eventCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("eventPromocodes")
    val eventPromocodes: List<EventPromocodesApiModel?>?,
    @SerializedName("eventRule")
    val eventRule: EventFaqInfoApiModel?
)
