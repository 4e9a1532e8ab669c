/*
 * Configures a left-side bottom sheet that asks the user to confirm removing an email, turning
 * stored strings into display texts and handling both button clicks. A primary click logs an
 * analytics event and, when a primary action is set, posts a removal-confirmation result under the
 * fragment key and then returns to the previous screen. A secondary click returns only when its
 * action is set. Collaborators come from Koin on first use, and all seven strings travel through a
 * Parcel in one fixed order.
 */
package kz.talrevia.settings.impl.presentation.screen.behavior.email.removal

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.talrevia.settings.impl.presentation.analytics.email.EmailAnalytics
import kz.talrevia.settings.impl.presentation.navigation.email.EmailNavigator
import kz.talrevia.settings.impl.presentation.navigation.email.removal.EmailRemovalConfirmationResult
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class EmailRemovalConfirmationBottomSheetBehavior(
    private val titleValue: String,
    private val subtitleValue: String,
    private val primaryButtonValue: String?,
    private val primaryButtonAction: String?,
    private val secondaryButtonValue: String?,
    private val secondaryButtonAction: String?,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior, KoinComponent {

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText
        get() = ResourceText.String(titleValue)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleValue)

    /**
     * A null primary label still produces a text through orEmpty(), whereas a null secondary label
     * makes the secondary text null.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonValue.orEmpty())

    override val secondaryButtonText: ResourceText?
        get() = secondaryButtonValue?.let { ResourceText.String(it) }

    /**
     * Resolved lazily through Koin on first access, so an instance rebuilt from a Parcel gets its
     * dependencies the same way as the original.
     */
    val navigationResultManager by inject<NavigationResultManager>()
    val emailAnalytics by inject<EmailAnalytics>()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        emailAnalytics.onRemovalConfirmButtonClick()

        // Only whether the action string is non-null matters; its content is never read, and
        // analytics is logged even when it is null.
        primaryButtonAction?.let {
            navigationResultManager.sendResult(EmailRemovalConfirmationResult, navigationFragmentKey)
            navigator.openPreviousScreen()
        }
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        secondaryButtonAction?.let {
            navigator.openPreviousScreen()
        }
    }

    private val navigator by inject<EmailNavigator>()

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(titleValue)
            writeString(subtitleValue)
            writeString(primaryButtonValue)
            writeString(primaryButtonAction)
            writeString(secondaryButtonValue)
            writeString(secondaryButtonAction)
            writeString(navigationFragmentKey)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EmailRemovalConfirmationBottomSheetBehavior> =
            object : Parcelable.Creator<EmailRemovalConfirmationBottomSheetBehavior> {
                // Title, subtitle and fragment key were written from non-null properties, so the
                // !! on those reads holds for parcels this class wrote.
                override fun createFromParcel(parcel: Parcel): EmailRemovalConfirmationBottomSheetBehavior {
                    return EmailRemovalConfirmationBottomSheetBehavior(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<EmailRemovalConfirmationBottomSheetBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
