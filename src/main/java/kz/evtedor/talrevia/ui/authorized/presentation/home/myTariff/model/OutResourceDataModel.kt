/*
 * Pairs a resource's title with its price text, both held as strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class OutResourceDataModel(
    val title: String,
    val textPrice: String
)
