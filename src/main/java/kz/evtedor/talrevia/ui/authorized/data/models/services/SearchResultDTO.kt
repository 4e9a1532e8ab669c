/*
 * One search hit: a service id with a title and subtitle, all non-null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.services

data class SearchResultDTO(
    val serviceId: String,
    val title: String,
    val subtitle: String
)
