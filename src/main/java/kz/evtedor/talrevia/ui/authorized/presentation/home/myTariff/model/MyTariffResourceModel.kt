/*
 * Holds one resource's string amounts and name, an Int remainPercent, its own type string separate
 * from the wrapper's, and a list of OutResourceDataModel entries.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffResourceModel(
    val remaining: String,
    val remainResource: String,
    val total: String,
    val resourceName: String,
    val remainPercent: Int,
    val type: String,
    val outResources: List<OutResourceDataModel>
)
