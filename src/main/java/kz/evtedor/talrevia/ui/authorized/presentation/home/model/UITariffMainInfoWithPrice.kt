/*
 * Holds a tariff's name, status, price, currency and period as strings; as a plain class,
 * instances compare by reference.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class UITariffMainInfoWithPrice(
    val tariffName: String,
    val tariffStatus: String,
    val tariffPrice: String,
    val tariffCurrency: String,
    val tariffPeriod: String
)
