/*
 * Holds one package's display values: amounts and texts are all strings, and remainPercent is the
 * only Int field.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffPackageModel(
    val id: String,
    val title: String,
    val action: String,
    val total: String,
    val remaining: String,
    val remainPercent: Int,
    val remainText: String,
    val expiredText: String,
    val notice: String
)
