/*
 * Parcelable launch arguments for the Wi-Fi key entering screen; only mbbModel may be omitted.
 */
package kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WiFiKeyEnteringLauncher(
    val msisdn: String,
    val mbbModel: String? = null,
    val isRoutingFromDeeplink: Boolean,
    val navigationFragmentKey: String
) : Parcelable
