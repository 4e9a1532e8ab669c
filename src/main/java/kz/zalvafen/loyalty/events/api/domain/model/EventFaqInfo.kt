/*
 * Title and body text of an event's FAQ section, nested in EventDetail.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class EventFaqInfo(val title: String, val text: String)
