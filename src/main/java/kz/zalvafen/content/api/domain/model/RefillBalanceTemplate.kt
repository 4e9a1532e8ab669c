/*
 * Holds a required title and button list with an optional icon and subtitle.
 */
package kz.zalvafen.content.api.domain.model

data class RefillBalanceTemplate (
    val title: String,
    val icon: String?,
    val subtitle: String?,
    val buttons: List<Button>,
)
