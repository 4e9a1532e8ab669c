/*
 * Describes, as parcelable values, where to go after a finance result screen. ResultNavigator
 * switches over every case: it pops to a fixed screen for each object, routes through a resolver
 * for ToRefillPage, and does a caller-defined pop for Custom.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.result

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

sealed class ResultNavigation : Parcelable {
    /**
     * Pops back to the balance screen and then to the main page container.
     */
    @Parcelize
    object ToMainPage : ResultNavigation()

    @Parcelize
    object ToPaymentPage : ResultNavigation()

    @Parcelize
    object ToSimToCardPage : ResultNavigation()

    @Parcelize
    object ToTransferPage : ResultNavigation()

    @Parcelize
    object ToScanQrPage : ResultNavigation()

    @Parcelize
    data class ToRefillPage(
        @IdRes val destinationId: Int,
        val inclusive: Boolean,
    ) : ResultNavigation()

    /**
     * With a null destinationId nothing happens, and resultNavigationKey matters only when
     * shouldSendResult is true.
     */
    @Parcelize
    data class Custom(
        @IdRes val destinationId: Int? = null,
        val inclusive: Boolean = false,
        val shouldSendResult: Boolean = false,
        val resultNavigationKey: String = "result_navigation_key",
    ) : ResultNavigation()
}
