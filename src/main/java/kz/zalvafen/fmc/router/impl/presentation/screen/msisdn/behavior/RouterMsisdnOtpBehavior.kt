/*
 * Adapts the router repository's multi-account OTP calls to the generic OtpBehavior contract, with
 * the repository and navigator resolved from Koin on first use. sendOtp and verifyOtp each make
 * one repository call and repackage its result, and onOtpFinished passes the verified result to
 * the navigator. The class holds no state of its own, so its Parcelable form is a single int and
 * unparcelling builds a fresh instance.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn.behavior

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.fmc.router.impl.domain.repository.RouterOtpRepository
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

internal class RouterMsisdnOtpBehavior : OtpBehavior, KoinComponent {

    private val repository: RouterOtpRepository by inject()

    /**
     * Resolved by the "ROUTER_OTP_NAVIGATOR" qualifier, so a Koin definition under that name must
     * exist before the navigator is first read.
     */
    override val navigator: OtpBehaviorNavigator by inject(named("ROUTER_OTP_NAVIGATOR"))

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        val sendOtpResult = repository.sendMultiAccountAddRouterOtp(msisdn)

        // Only message and blockInterval come from the repository result, and the middle field is
        // set to String.empty.
        return SendOtpResult(
            sendOtpResult.message,
            String.empty,
            sendOtpResult.blockInterval,
        )
    }

    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult {
        // The repository sees only msisdn and otp, so otpId is returned exactly as the caller
        // passed it.
        val verifyOtpResult = repository.verifyMultiAccountAddRouterOtp(msisdn, otp)

        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            bindId = verifyOtpResult.bindId,
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        navigator.navigateToNextScreen(result)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RouterMsisdnOtpBehavior> {
            override fun createFromParcel(parcel: Parcel): RouterMsisdnOtpBehavior {
                // The value is discarded and only consumed, keeping the parcel's read position in
                // step with the one int writeToParcel wrote.
                parcel.readInt()
                return RouterMsisdnOtpBehavior()
            }

            override fun newArray(size: Int): Array<RouterMsisdnOtpBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
