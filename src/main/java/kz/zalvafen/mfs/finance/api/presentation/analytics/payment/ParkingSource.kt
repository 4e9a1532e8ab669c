/*
 * Fixed set of payment entry points, each carrying the string reported to analytics under its
 * name.
 */
package kz.zalvafen.mfs.finance.api.presentation.analytics.payment

enum class ParkingSource(val analyticsName: String) {
    MAIN("mainPage"),
    MAIN_MFS("mainMFS"),
    PAYMENT_LIST("paymentList"),
    QR("qr"),
    DEEPLINK("deeplink"),
    TELE2_MAIN_PAGE("mainTele2"),
    TALREVIA_MAIN_PAGE("mainTalrevia"),
}
