/*
 * Holds a title and a price text, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class OutResourceApiModel(
    val title: String?,
    val textPrice: String?
)
