/*
 * Runs the OTP step of a SIM-to-SIM transfer: it asks the repository to send a code for the stored
 * transfer id, confirms the entered code, saves the recipient as a frequent contact and builds a
 * success-screen launcher from the returned data. Only transferId and contactToSave are written to
 * the parcel, while repositories, mappers, analytics and the navigator are injected through Koin.
 * onOtpFinished takes the VerifyOtpResult that verifyOtp builds and hands it to the navigator,
 * while onVerifyOtpError only logs the failure.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.PhoneTransferAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentContactRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2SimRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.phone.FrequentContactDvo
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val ACTION_ADD_TO_FAVORITES = "addToFavourites"

/**
 * Matched against ExtraActionDvo.action to pick the add-to-favourites switch on the success
 * screen.
 */
private const val ADD_TO_FAVOURITE = "addToFavourites"

@Parcelize
class Sim2SimOtpBehavior(
    private val transferId: Long,
    private val contactToSave: FrequentContactDvo
) : OtpBehavior, KoinComponent {

    /**
     * Each dependency is excluded from the parcel and resolved lazily by Koin on first use, so a
     * restored instance gets fresh ones.
     */
    @IgnoredOnParcel
    private val sim2SimRepository: Sim2SimRepository by inject()
    @IgnoredOnParcel
    private val frequentContactRepository: FrequentContactRepository by inject()
    @IgnoredOnParcel
    private val screenDvoMapper: ScreenDvoMapper by inject()
    @IgnoredOnParcel
    private val extraActionDvoMapper: ExtraActionDvoMapper by inject()
    @IgnoredOnParcel
    private val bottomSheetDvoMapper: BottomSheetDvoMapper by inject()
    @IgnoredOnParcel
    private val phoneTransferAnalytics: PhoneTransferAnalytics by inject()

    @IgnoredOnParcel
    private val resourceManager: ResourceManager by inject()
    @IgnoredOnParcel
    override val navigator: Sim2SimOtpNavigator by inject()

    override suspend fun sendOtp(
        msisdn: String
    ): SendOtpResult {
        // Whatever the repository returns is turned into a string and used as the otpId for the
        // later verify step.
        val otpResult = sim2SimRepository.sendOtp(transferId)
        // The message shows the number in phone format, not the raw msisdn passed in.
        val message = resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat())
        return SendOtpResult(
            otpId = otpResult.toString(),
            message = message,
        )
    }

    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ): VerifyOtpResult {
        // If confirmation throws, the contact is not saved and no result is returned.
        val successData = sim2SimRepository.confirmOtp(transferId, otp)
        // The recipient is stored as a frequent contact only after the code has been confirmed.
        frequentContactRepository.saveContact(FrequentContact(contactToSave.phone, contactToSave.name))
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = createLauncher(successData)
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        // Reports a correct code, while onVerifyOtpError reports false for a failed one.
        phoneTransferAnalytics.onTransferOtpPinEntered(true)
        navigator.navigateToNextScreen(result)
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        phoneTransferAnalytics.onTransferOtpPinEntered(false)
    }

    /**
     * Maps the extra actions once and reuses that list for both the launcher and the switch
     * states, so the map keys are the same objects as in the list.
     */
    private fun createLauncher(successData: SuccessData): SuccessLauncher {
        val successExtraActions = successData.extraActions.map(extraActionDvoMapper::map)
        // A favoriteId of 0 means not yet a favourite; for example 42 gives isFavorite true and
        // turns the favourites switch on.
        return SuccessLauncher(
            behavior = Sim2SimSuccessScreenBehavior(
                transferId = transferId,
                favoriteId = successData.favoriteId,
                isFavorite = successData.favoriteId != 0L
            ),
            pageCode = successData.pageCode,
            screen = screenDvoMapper.map(successData.screen),
            extraActions = successExtraActions,
            switcherStates = getSwitcherStates(successExtraActions, successData.favoriteId),
            bottomSheet = successData.bottomSheet?.let(bottomSheetDvoMapper::map)
        )
    }

    /**
     * Holds at most one entry and is empty when no extra action has the favourites code.
     */
    private fun getSwitcherStates(
        successExtraActions: List<ExtraActionDvo>,
        favoriteId: Long
    ): Map<ExtraActionDvo, Boolean> = buildMap {
        val favoriteAction = successExtraActions.find { it.action == ADD_TO_FAVOURITE }
        if (favoriteAction != null) {
            put(favoriteAction, favoriteId != 0L)
        }
    }
}
