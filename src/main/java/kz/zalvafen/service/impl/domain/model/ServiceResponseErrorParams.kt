/*
 * Immutable error details: code, title, subtitle, action, URL, two icon URL fields, a button
 * string and a ServiceButton list.
 */
package kz.zalvafen.service.impl.domain.model

data class ServiceResponseErrorParams(
    val button: String,
    val code: String,
    val title: String,
    val subtitle: String,
    val action: String,
    val url: String,
    val iconUrl: String,
    val iconUrlWithBaseUrl: String,
    val buttons: List<ServiceButton>
)
