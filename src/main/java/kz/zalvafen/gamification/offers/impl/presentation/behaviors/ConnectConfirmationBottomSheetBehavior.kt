/*
 * Describes a centered confirmation bottom sheet for connecting an offer. It is built from plain
 * strings so it can be written to and read from a Parcel. Each getter wraps the stored strings
 * into ResourceText values or a URL image every time it is read. The primary button logs
 * analytics, posts a ConnectConfirmationResult through NavigationResultManager and then navigates
 * up, while the secondary button only navigates up. The analytics object and the result manager
 * come from Koin injection, not from the parcel.
 */
package kz.zalvafen.gamification.offers.impl.presentation.behaviors

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.offers.impl.presentation.analytics.OffersAnalytics
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.result.ConnectConfirmationResult

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConnectConfirmationBottomSheetBehavior(
    private val offerId: String,
    icon: String,
    title: String,
    subtitle: String,
    primaryButtonText: String,
    secondaryButtonText: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * The raw strings are kept under different names because title, subtitle and the button-text
     * names are taken by the overridden ResourceText properties. These fields are what
     * writeToParcel saves.
     */
    private val iconUrl: String = icon
    private val titleText: String = title
    private val subtitleText: String = subtitle
    private val primaryButtonTitle: String = primaryButtonText
    private val secondaryButtonTitle: String = secondaryButtonText

    /**
     * Both dependencies are resolved lazily from Koin. A copy recreated from a parcel therefore
     * looks them up again instead of restoring them.
     */
    private val offersAnalytics: OffersAnalytics by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    override val image: BottomSheetImage?
        get() = BottomSheetImage(image = ResourceImage.Url(url = iconUrl))

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val title: ResourceText
        get() = ResourceText.String(value = titleText)

    override val subtitle: ResourceText?
        get() = ResourceText.String(value = subtitleText)

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(value = primaryButtonTitle)

    override val secondaryButtonText: ResourceText?
        get() = ResourceText.String(value = secondaryButtonTitle)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        offersAnalytics.onConnectOfferConfirmationBottomSheet(offerId)
        // The key is the fully qualified name of ConnectConfirmationResult, so the receiving
        // screen must listen on that same key. The result is posted before navigateUp, while this
        // sheet is still the current destination.
        navigationResultManager.sendResult(
            result = ConnectConfirmationResult(),
            key = ConnectConfirmationResult::class.java.name
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: offerId, icon URL, title,
     * subtitle, primary text, secondary text. Swapping any two writes would silently swap those
     * fields after recreation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerId)
        writeString(iconUrl)
        writeString(titleText)
        writeString(subtitleText)
        writeString(primaryButtonTitle)
        writeString(secondaryButtonTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectConfirmationBottomSheetBehavior> {
            // The six reads follow the constructor's parameter order. Each read is asserted
            // non-null with !!, which holds because writeToParcel only ever writes non-null
            // strings.
            override fun createFromParcel(parcel: Parcel): ConnectConfirmationBottomSheetBehavior {
                return ConnectConfirmationBottomSheetBehavior(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ConnectConfirmationBottomSheetBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
