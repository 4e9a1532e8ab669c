package kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.trust.payment.api.R
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

/**
 * Launcher of the trust payment screen.
 *
 * @param trustPayment Object passed for showing
 * @param fromPageName From page name for navigation
 */
@Parcelize
data class TrustPaymentLauncher(
    val trustPayment: TrustPaymentDvo?,
    val fromPageName: String,

    /**
     * Start destination of the trust payment navigation, the nav graph itself by default.
     */
    val startDestinationId: Int = R.id.mfs_trust_payment_nav_graph,
) : Parcelable
