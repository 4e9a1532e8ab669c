/*
 * Groups a list of MyTariffPackageDataModel entries under a single title string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffPackagesItemsModel(
    val title: String,
    val items: List<MyTariffPackageDataModel>
)
