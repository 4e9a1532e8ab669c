/*
 * Drives a left-side bottom sheet from a RoamingAnnouncementDvo, reading the image, title,
 * subtitle and primary button label from the dvo on each access. A primary button click navigates
 * up. Only when a fragment key was given does it also log an analytics click and send the first
 * button's action and the dvo title as a navigation result under that key. The behavior is
 * Parcelable: it writes the dvo and then the key, and reads them back in the same order.
 */
package kz.zalvafen.roaming.impl.presentation.screen.announcement

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.navigation.RoamingAnnouncementNavigationResult
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics

class RoamingAnnouncementBottomSheetBehavior(
    private val dvo: RoamingAnnouncementDvo,
    private val navigationFragmentKey: String?,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Koin resolves these lazily on first use, so a behavior rebuilt from a Parcel still gets both
     * dependencies.
     */
    private val navigationResultManager by inject<NavigationResultManager>()
    private val analytics by inject<RoamingAnalytics>()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.LeftSide

    override val image: BottomSheetImage
        get() = BottomSheetImage(
            ResourceImage.Url(dvo.icon),
            ContentScale.Fit,
        )

    override val title: ResourceText
        get() = ResourceText.String(dvo.title)

    override val subtitle: ResourceText
        get() = ResourceText.String(dvo.subtitle)

    /**
     * Falls back to an empty label when the dvo has no first button.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(dvo.getFirstButton()?.title ?: "")

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Navigates up even when the key is null, in which case analytics and the result are both
        // skipped.
        navController.navigateUp()
        if (navigationFragmentKey != null) {
            analytics.onRoamingAnnouncementClick(
                dvo.getFirstButton()?.action ?: "",
                dvo.title
            )
            // An absent first button sends an empty action string, the same value logged above.
            navigationResultManager.sendResult(
                RoamingAnnouncementNavigationResult(
                    dvo.getFirstButton()?.action ?: "",
                    dvo.title
                ),
                navigationFragmentKey,
            )
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null dvo throws NullPointerException
     * from !!, while a null key is kept as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RoamingAnnouncementBottomSheetBehavior::class.java.classLoader)!!,
        parcel.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dvo, flags)
        parcel.writeString(navigationFragmentKey)
    }

    companion object CREATOR : Parcelable.Creator<RoamingAnnouncementBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel) = RoamingAnnouncementBottomSheetBehavior(
            parcel = parcel
        )

        override fun newArray(size: Int) = arrayOfNulls<RoamingAnnouncementBottomSheetBehavior>(
            size = size
        )
    }
}
