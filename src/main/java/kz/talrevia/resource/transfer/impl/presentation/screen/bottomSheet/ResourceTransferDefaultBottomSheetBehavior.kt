/*
 * Describes a centered bottom sheet in the transfer flow and what its two buttons do. The sheet UI
 * reads the text and image properties, which wrap the stored strings anew on each access. A click
 * may log analytics, then sends a ResourceTransferDefaultBottomSheetResult with the button's
 * action and errorMessage under resultKey through NavigationResultManager, then pops the sheet.
 * Only constructor values are parceled, and the collaborators come from Koin.
 */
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

internal class ResourceTransferDefaultBottomSheetBehavior(
    title: String,
    private val imageUrl: String,
    private val resultKey: String,
    subtitle: String?,
    private val mainButton: ButtonDvo.MainButton?,
    private val additionalButton: ButtonDvo.MainButton?,
    description: String? = null,
    private val errorMessage: String? = null,
    private val bottomSheetType: ResourceTransferDefaultBottomSheetType?,
) : BottomSheetBehavior, KoinComponent {

    /**
     * title, subtitle and description are kept in private fields because the overridden
     * ResourceText properties below already use those names.
     */
    private val titleText = title
    private val subtitleText = subtitle
    private val descriptionText = description

    /**
     * Koin resolves these lazily, on first read. They are not part of the parceled state, so an
     * instance rebuilt by createFromParcel looks them up again.
     */
    private val navigator by inject<ResourceTransferNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()
    private val resourceTransferAnalytics by inject<ResourceTransferAnalytics>()

    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.Centered

    override val image: BottomSheetImage get() = BottomSheetImage(ResourceImage.Url(imageUrl))

    override val title: ResourceText get() = ResourceText.String(titleText)

    override val subtitle: ResourceText? get() = subtitleText?.let { ResourceText.String(it) }

    override val description: ResourceText? get() = descriptionText?.let { ResourceText.String(it) }

    /**
     * With no main button the primary text is an empty string rather than null, because this
     * property is non-nullable.
     */
    override val primaryButtonText: ResourceText get() = ResourceText.String(mainButton?.title.orEmpty())

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The smart cast works because bottomSheetType is a private val; only the Invite type
        // records analytics, passing its number.
        if (bottomSheetType is ResourceTransferDefaultBottomSheetType.Invite) {
            resourceTransferAnalytics.resourcesInviteClick(bottomSheetType.number)
        }
        // A result is sent only when the button has an action. The sheet still closes either way,
        // and resultKey picks which screen receives it.
        mainButton?.action?.let { action ->
            navigationResultManager.sendResult(
                ResourceTransferDefaultBottomSheetResult(
                    action = action,
                    message = errorMessage
                ),
                resultKey
            )
        }
        // navigateUp pops the sheet itself; the navController argument is not used.
        navigator.openPreviousScreen()
    }

    /**
     * A null additionalButton gives null text. The action is not checked here, so a button without
     * an action is still shown, and clicking it only closes the sheet.
     */
    override val secondaryButtonText: ResourceText? get() = additionalButton?.let {
        ResourceText.String(it.title)
    }

    /**
     * Mirrors the primary handler without the analytics call; the optional result carries the same
     * errorMessage and resultKey.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        additionalButton?.action?.let { action ->
            navigationResultManager.sendResult(
                ResourceTransferDefaultBottomSheetResult(
                    action = action,
                    message = errorMessage
                ),
                resultKey
            )
        }
        navigator.openPreviousScreen()
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back one to one. Adding,
     * removing or reordering a field must change both methods together, or values land in the
     * wrong parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(titleText)
            writeString(imageUrl)
            writeString(resultKey)
            writeString(subtitleText)
            writeParcelable(mainButton, flags)
            writeParcelable(additionalButton, flags)
            writeString(descriptionText)
            writeString(errorMessage)
            writeParcelable(bottomSheetType, flags)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<ResourceTransferDefaultBottomSheetBehavior> {
        /**
         * title, imageUrl and resultKey are written non-null, so the !! holds for
         * parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            ResourceTransferDefaultBottomSheetBehavior(
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                resultKey = parcel.readString()!!,
                subtitle = parcel.readString(),
                mainButton = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                ),
                additionalButton = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                ),
                description = parcel.readString(),
                errorMessage = parcel.readString(),
                bottomSheetType = parcel.readParcelable(
                    ResourceTransferDefaultBottomSheetBehavior::class.java.classLoader
                )
            )

        /**
         * Required by Parcelable.Creator for arrays of this type; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ResourceTransferDefaultBottomSheetBehavior?> =
            arrayOfNulls(size)
    }
}
