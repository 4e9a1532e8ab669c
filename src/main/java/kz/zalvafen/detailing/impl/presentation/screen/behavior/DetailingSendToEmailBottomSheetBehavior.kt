/*
 * Drives a centered bottom sheet that offers to send a detailing report to an email address it
 * already has, supplying the image, texts and button handlers of a BottomSheetBehavior. The
 * primary button builds send params from the constructor fields, calls the repository, posts a
 * DetailingSendEmailResult under DETAILING_SEND_TO_EMAIL and closes the screen. A failure posts a
 * failed result under the same key. The secondary button closes this sheet and opens the new-email
 * sheet. The constructor fields are written to and rebuilt from a Parcel in one fixed order.
 */
package kz.zalvafen.detailing.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingSendEmailParams
import kz.zalvafen.detailing.impl.domain.repository.DetailingRepository
import kz.zalvafen.detailing.impl.presentation.analytics.DetailingAnalytics
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingNavigator
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendEmailResult
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The constructor fields are the only state and never change, so every getter and handler sees the
 * values the sheet was created or unparcelled with.
 */
class DetailingSendToEmailBottomSheetBehavior(
    private val email: String,
    private val periodStart: String,
    private val periodEnd: String,
    type: String,
    private val msisdn: String,
    private val virtual: Boolean,
    private val hideFreeItems: Boolean,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Stored under another name because a property called type would clash with the overridden
     * sheet type below.
     */
    private val reportType = type

    /**
     * Koin resolves these on first access, not during construction or unparcelling.
     */
    private val detailingNavigator: DetailingNavigator by inject()
    private val detailingRepository: DetailingRepository by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    private val detailingAnalytics: DetailingAnalytics by inject()

    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.Centered

    override val image: BottomSheetImage get() = BottomSheetImage(
        ResourceImage.Res(R.drawable.ic_detailing_email),
    )

    override val title: ResourceText get() = ResourceText.Res(R.string.detailing_send_email_title)

    override val subtitle: ResourceText get() = ResourceText.Res(
        R.string.detailing_send_email_subtitle,
        email,
    )

    override val primaryButtonText: ResourceText get() = ResourceText.Res(R.string.detailing_send_email_primary_button)

    override val secondaryButtonText: ResourceText get() = ResourceText.Res(R.string.detailing_send_email_secondary_button)

    /**
     * Only the success path is handled here: if sendToEmail throws, no result is posted and the
     * screen is not closed by this method.
     */
    override suspend fun handlePrimaryButtonClicked() {
        detailingAnalytics.onDetailSendToEmailClick(isSendToSavedEmail = true)
        val params = DetailingSendEmailParams(
            email = email,
            periodStart = periodStart,
            periodEnd = periodEnd,
            type = reportType,
            msisdn = msisdn,
            virtual = virtual,
            hideFreeItems = hideFreeItems,
        )
        // The returned value becomes the message of the success result.
        val requestId = detailingRepository.sendToEmail(params)
        navigationResultManager.sendResult(
            DetailingSendEmailResult(message = requestId, isSuccess = true),
            DETAILING_SEND_TO_EMAIL,
        )
        detailingNavigator.closeScreen()
    }

    /**
     * The failure result uses the same key as success, so a listener tells the two apart by
     * isSuccess. A null exception message becomes an empty string.
     */
    override fun handleErrorStateOnPrimaryButtonClicked(throwable: Throwable, navController: NavController) {
        detailingAnalytics.onDetailSendToEmailStatus(isSuccess = false)
        navigationResultManager.sendResult(
            DetailingSendEmailResult(message = throwable.message.orEmpty(), isSuccess = false),
            DETAILING_SEND_TO_EMAIL,
        )
        detailingNavigator.closeScreen()
    }

    /**
     * isSendToSavedEmail = false marks the switch to a different address.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        detailingAnalytics.onDetailSendToEmailClick(isSendToSavedEmail = false)
        // The new-email sheet gets every report field except email, so the address is chosen
        // there.
        detailingNavigator.closeScreen()
        detailingNavigator.openSendToNewEmailBottomSheet(
            DetailingSendToNewEmailLauncher(
                msisdn = msisdn,
                periodEnd = periodEnd,
                periodStart = periodStart,
                type = reportType,
                virtual = virtual,
                hideFreeItems = hideFreeItems,
            ),
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in the same order that createFromParcel reads them. Booleans are
     * written as 1 or 0 and read back as a nonzero check.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(periodStart)
        dest.writeString(periodEnd)
        dest.writeString(reportType)
        dest.writeString(msisdn)
        dest.writeInt(if (virtual) 1 else 0)
        dest.writeInt(if (hideFreeItems) 1 else 0)
    }

    companion object {
        /**
         * Exposed as a static field, which Android looks up when it recreates Parcelable objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingSendToEmailBottomSheetBehavior> =
            object : Parcelable.Creator<DetailingSendToEmailBottomSheetBehavior> {
                override fun createFromParcel(parcel: Parcel) = DetailingSendToEmailBottomSheetBehavior(
                    email = parcel.readString()!!,
                    periodStart = parcel.readString()!!,
                    periodEnd = parcel.readString()!!,
                    type = parcel.readString()!!,
                    msisdn = parcel.readString()!!,
                    virtual = parcel.readInt() != 0,
                    hideFreeItems = parcel.readInt() != 0,
                )

                // Every slot in the array starts as null.
                override fun newArray(size: Int): Array<DetailingSendToEmailBottomSheetBehavior?> = arrayOfNulls(size)
            }
    }
}
