/*
 * Holds a tariff's name, status, price, currency and period, all as strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class UIMainTariffInfo(
    val tariffName: String,
    val tariffStatus: String,
    val tariffPrice: String,
    val tariffCurrency: String,
    val tariffPeriod: String,
)
