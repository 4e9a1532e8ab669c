/*
 * Pairs a package's type, resourceType and trafficType strings with its MyTariffPackageModel
 * details.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffPackageDataModel(
    val type: String,
    val resourceType: String,
    val trafficType: String,
    val data: MyTariffPackageModel
)
