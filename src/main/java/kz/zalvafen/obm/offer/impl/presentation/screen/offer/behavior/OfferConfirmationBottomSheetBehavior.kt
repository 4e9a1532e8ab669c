package kz.zalvafen.obm.offer.impl.presentation.screen.offer.behavior

import android.os.Parcelable

import androidx.navigation.NavController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.obm.offer.impl.domain.repository.OfferRepository
import kz.zalvafen.obm.offer.impl.presentation.analytics.OfferAnalytics
import kz.zalvafen.obm.offer.impl.presentation.analytics.Response

/**
 * Behavior for handling a confirmation bottom sheet during an offer process.
 *
 * This class implements `BottomSheetBehavior`, `KoinComponent`, and `Parcelable` to handle
 * the display and interaction logic for a confirmation bottom sheet in the context of an offer.
 * It integrates with repositories, analytics, and navigation services to process user interactions
 * and manage state.
 *
 * @property offerType The type of the offer being processed.
 * @property offerId The unique identifier of the offer.
 * @property connectOfferUrl The URL for connecting to the offer.
 * @property confirmationBottomSheetDvo The data view object defining the content and behavior of the bottom sheet.
 *
 * @constructor Initializes the behavior with the necessary offer data and configuration.
 */
@Parcelize
public class OfferConfirmationBottomSheetBehavior(
    private val offerType: OfferType,
    private val offerId: Int,
    private val connectOfferUrl: String,
    private val confirmationBottomSheetDvo: ConfirmationBottomSheetDvo
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * Not parcelled: after restore from a Parcel these are resolved again from Koin on first
     * access.
     */
    @IgnoredOnParcel
    private val offerRepository: OfferRepository by inject()
    @IgnoredOnParcel
    private val offerAnalytics: OfferAnalytics by inject()
    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val title: ResourceText.String
        get() = ResourceText.String(confirmationBottomSheetDvo.title)

    /**
     * A null subtitle, icon URL, button or button title in the DVO yields null, so that element is
     * left out.
     */
    override val subtitle: ResourceText.String?
        get() = confirmationBottomSheetDvo.subtitle?.let { ResourceText.String(it) }

    override val image: BottomSheetImage?
        get() = confirmationBottomSheetDvo.iconUrl?.let {
            BottomSheetImage(
                image = ResourceImage.Url(it)
            )
        }

    override val primaryButtonText: ResourceText.String
        get() = ResourceText.String(confirmationBottomSheetDvo.primaryButton?.title.orEmpty())

    override val secondaryButtonText: ResourceText.String?
        get() = confirmationBottomSheetDvo.secondaryButton?.title?.let { ResourceText.String(it) }

    override suspend fun handlePrimaryButtonClicked() {
        // If connectOffer throws, processOfferResult is never reached and isResultSent stays
        // false, so the error handler can still send Fail.
        processOfferResult(
            offerResult = OfferResult.Connect(
                offerId = offerId,
                message = offerRepository.connectOffer(connectOfferUrl)
            ),
            action = confirmationBottomSheetDvo.primaryButton?.action,
            response = Response.Success
        )
    }

    override fun handleErrorStateOnPrimaryButtonClicked(
        throwable: Throwable,
        navController: NavController
    ) {
        // A throwable with a null message gives Fail an empty message.
        processOfferResult(
            offerResult = OfferResult.Fail(message = throwable.message.orEmpty()),
            action = confirmationBottomSheetDvo.primaryButton?.action,
            response = Response.Error(throwable)
        )

        // Leave the sheet only after the result is sent, so the listener receives it.
        navController.navigateUp()
    }

    /**
     * The result was already sent in handlePrimaryButtonClicked, so this only closes the sheet.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        processOfferResult(
            offerResult = OfferResult.Dismiss,
            action = confirmationBottomSheetDvo.secondaryButton?.action,
        )

        navController.navigateUp()
    }

    override fun onDismiss(controller: NavController) = onDismissNavigation(controller)

    /**
     * Handles navigation after a dismissal event by processing the corresponding `OfferResult.Dismiss` outcome.
     */
    public fun onDismissNavigation(navController: NavController) {
        // No response is passed, so analytics gets a null result. This does not navigate; it only
        // reports the dismissal.
        processOfferResult(
            offerResult = OfferResult.Dismiss,
            action = "dismissBottomSheet"
        )
    }

    /**
     * Not parcelled, so a restored instance starts as false and may send one more result.
     */
    @IgnoredOnParcel
    private var isResultSent: Boolean = false

    /**
     * Processes the result of an offer interaction.
     *
     * This method handles the outcome of an offer-related action by sending the result via the navigation result manager
     * and logging an analytics event. It ensures the result is only processed once.
     *
     * @param offerResult The result of the offer interaction.
     *                    Possible values are:
     *                    - [OfferResult.Connect]: Indicates that the offer was connected successfully. Contains the offer ID and a message.
     *                    - [OfferResult.Fail]: Indicates that the offer connection failed. Contains an error message.
     *                    - [OfferResult.Dismiss]: Indicates that the offer was dismissed without further action.
     * @param action The action performed by the user, if any. Used to determine the button click for analytics purposes.
     * @param response The result of the analytics event, indicating success or error. Defaults to null if not applicable.
     */
    private fun processOfferResult(
        offerResult: OfferResult,
        action: String?,
        response: Response? = null
    ) {
        // Only the first result from this instance counts. If onDismiss runs after a button was
        // handled, it returns here with no analytics and no second result.
        if (isResultSent) return

        // Set before the analytics call and sendResult, so a repeated call returns early.
        isResultSent = true

        // A null action is reported as an empty buttonClick.
        offerAnalytics.onOfferConnectButtonClick(
            offerType = offerType,
            action = action.orEmpty(),
            offerId = offerId,
            response = response,
        )
        // The key is the OfferResult class name, so the receiver must read with the same key.
        navigationResultManager.sendResult(offerResult, OfferResult::class.java.name)
    }
}
