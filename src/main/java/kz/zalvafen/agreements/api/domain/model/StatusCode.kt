/*
 * Lists service codes, each carrying its lowercase string value.
 */
package kz.zalvafen.agreements.api.domain.model

enum class StatusCode(val value: String) {
    Ticketon("ticketon"),
    Match3("match3"),
    Loyalty("loyalty"),
    Travel("travel"),
    Music("music")
}
