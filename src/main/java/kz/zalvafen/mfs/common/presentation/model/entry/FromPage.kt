/*
 * Tags the screen or flow an entry came from, each constant paired with a short source name
 * string.
 */
package kz.zalvafen.mfs.common.presentation.model.entry

enum class FromPage(
    val sourceName: String
) {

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
         * Matches the constant name, not sourceName, so "CARDS" gives CARDS while "cardList" falls
         * back to UNKNOWN.
         */
        fun getOrUnknown(name: String) =
            entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
