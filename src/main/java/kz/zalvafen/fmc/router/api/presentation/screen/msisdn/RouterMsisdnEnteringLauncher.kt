/*
 * Parcelable launch arguments carrying attached account strings for the MSISDN entering screen.
 */
package kz.zalvafen.fmc.router.api.presentation.screen.msisdn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RouterMsisdnEnteringLauncher(
    val attachedAccountList: List<String>
) : Parcelable
