/*
 * Parcelable set of exits a result screen can take when it finishes. Each case is a singleton
 * object except Custom and ToRefillPage, which carry a destination id.
 */
package kz.zalvafen.finance.presentation.navigation.result

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

sealed class ResultNavigation : Parcelable {
    @Parcelize
    object ToMainPage : ResultNavigation()

    @Parcelize
    object ToScanQrPage : ResultNavigation()

    /** Pops the back stack to the given destination. */
    @Parcelize
    data class Custom(@IdRes val destinationId: Int) : ResultNavigation()

    @Parcelize
    object ToPaymentPage : ResultNavigation()

    /**
     * Unlike Custom, this id is not popped to; ResultNavigator hands it to the refill route
     * resolver.
     */
    @Parcelize
    data class ToRefillPage(@IdRes val destinationId: Int) : ResultNavigation()

    @Parcelize
    object ToSimToCardPage : ResultNavigation()

    @Parcelize
    object ToTransferPage : ResultNavigation()
}
