/*
 * Lists where a refill can start from, each with an analytics string, and offers a lookup that
 * falls back to UNKNOWN.
 */
package kz.zalvafen.mfs.finance.api.presentation.analytics.refill

enum class RefillFromPage(val sourceName: String) {
    MFS_MAIN_PAGE("mainMFS"),
    TELE2_MAIN_PAGE("mainTele2"),
    TALREVIA_MAIN_PAGE("mainTalrevia"),
    QR_PAYMENT("qr"),
    CARDS("cardList"),
    PAYMENT_PAGE("payment"),
    PAYMENT_BANNER("paymentBanner"),
    DEEPLINK("deeplink"),
    SHARING_DONOR_PAGE("sharingDonor"),
    ESIM_CHANGE("esimChange"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the constant's declared name, not sourceName, case-sensitively; for example
         * "CARDS" gives CARDS, while "cardList" gives UNKNOWN.
         */
        fun getOrUnknown(name: String): RefillFromPage =
            entries.find { it.name == name } ?: UNKNOWN
    }
}
