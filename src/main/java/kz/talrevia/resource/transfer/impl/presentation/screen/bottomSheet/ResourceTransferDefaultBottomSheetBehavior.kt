package kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.resource.transfer.impl.presentation.analytics.ResourceTransferAnalytics
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Parcelable so it can travel inside a BottomSheetLauncher. Only the constructor values are
 * parcelled, and the injected collaborators are resolved again after restore.
 */
internal class ResourceTransferDefaultBottomSheetBehavior(
    private val title: String,
    private val iconUrl: String,
    private val navigationFragmentKey: String,
    private val subtitle: String?,
    private val primaryButton: ButtonDvo.MainButton?,
    private val secondaryButton: ButtonDvo.MainButton?,
    private val description: String? = null,
    private val message: String? = null,
    private val type: ResourceTransferDefaultBottomSheetType?,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Lazy Koin injection keeps these out of the parcel and resolves them on first button click.
     */
    private val navigator by inject<ResourceTransferNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()
    private val resourceTransferAnalytics by inject<ResourceTransferAnalytics>()

    override fun getType(): BottomSheetBehavior.Type = BottomSheetBehavior.Type.Centered

    override fun getImage(): BottomSheetImage = BottomSheetImage(ResourceImage.Url(iconUrl))

    override fun getTitle(): ResourceText = ResourceText.String(title)

    override fun getSubtitle(): ResourceText? = subtitle?.let { ResourceText.String(it) }

    override fun getDescription(): ResourceText? = description?.let { ResourceText.String(it) }

    override fun getPrimaryButtonText(): ResourceText? = primaryButton?.let {
        ResourceText.String(it.title)
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Analytics fires only for Invite sheets. It runs before the result is sent and whether or
        // not the button has an action.
        if (type is ResourceTransferDefaultBottomSheetType.Invite) {
            resourceTransferAnalytics.resourcesInviteClick(type.number)
        }
        // A result is sent only when the button has an action. The sheet still closes either way,
        // and navigationFragmentKey picks which screen receives it.
        primaryButton?.action?.let { action ->
            navigationResultManager.sendResult(
                ResourceTransferDefaultBottomSheetResult(
                    action = action,
                    message = message
                ),
                navigationFragmentKey
            )
        }
        navigator.openPreviousScreen()
    }

    override fun getSecondaryButtonText(): ResourceText? = secondaryButton?.let {
        ResourceText.String(it.title)
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // Same as the primary button: no action means the sheet closes without a result.
        secondaryButton?.action?.let { action ->
            navigationResultManager.sendResult(
                ResourceTransferDefaultBottomSheetResult(
                    action = action,
                    message = message
                ),
                navigationFragmentKey
            )
        }
        navigator.openPreviousScreen()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Adding or reordering
     * a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(iconUrl)
            writeString(navigationFragmentKey)
            writeString(subtitle)
            writeParcelable(primaryButton, flags)
            writeParcelable(secondaryButton, flags)
            writeString(description)
            writeString(message)
            writeParcelable(type, flags)
        }
    }

    /**
     * Android looks up this companion by the name CREATOR, so it must not be renamed.
     */
    companion object CREATOR :
        Parcelable.Creator<ResourceTransferDefaultBottomSheetBehavior> {
        /**
         * title, iconUrl and navigationFragmentKey are written non-null, so the !! holds for
         * parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            ResourceTransferDefaultBottomSheetBehavior(
                title = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                navigationFragmentKey = parcel.readString()!!,
                subtitle = parcel.readString(),
                primaryButton = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                ),
                secondaryButton = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                ),
                description = parcel.readString(),
                message = parcel.readString(),
                type = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                )
            )

        override fun newArray(size: Int): Array<ResourceTransferDefaultBottomSheetBehavior?> =
            arrayOfNulls(size)
    }
}
