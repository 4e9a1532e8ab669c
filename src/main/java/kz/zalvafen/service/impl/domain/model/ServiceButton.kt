/*
 * Holds a button's title, action and type as plain strings.
 */
package kz.zalvafen.service.impl.domain.model

data class ServiceButton(
    val title: String,
    val action: String,
    val type: String,
)
