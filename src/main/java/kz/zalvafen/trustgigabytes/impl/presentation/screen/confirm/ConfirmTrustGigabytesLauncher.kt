/*
 * Parcelable navigation argument that carries the bottom sheet content together with the amount
 * and gigabytes text to the confirm view model.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import kz.zalvafen.trustgigabytes.impl.presentation.model.TrustGigabytesConfirmBottomSheetDvo

@Parcelize
data class ConfirmTrustGigabytesLauncher(
    val bottomSheet: TrustGigabytesConfirmBottomSheetDvo,
    val amount: String,
    val gigabytes: String,
) : Parcelable
