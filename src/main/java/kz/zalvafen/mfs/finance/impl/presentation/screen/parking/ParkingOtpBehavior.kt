/*
 * Runs the OTP step of a parking payment. sendOtp builds the prompt message and reads how long the
 * OTP stays blocked for this payment. verifyOtp confirms the payment with the entered code,
 * records the vehicle and parking numbers as frequent values, and wraps the payment outcome for
 * the navigator. Only the six constructor strings are parcelled; the repositories and helpers come
 * from Koin lazily and are resolved again after the object is rebuilt from a parcel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.ParkingRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentResultLauncherFactory
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ParkingOtpBehavior(
    private val paymentId: String,
    private val serviceCode: String,
    private val vehicleNumberInputWidgetCode: String,
    private val vehicleNumberInputWidgetValue: String,
    private val parkingNumberInputWidgetCode: String,
    private val parkingNumberInputWidgetValue: String
) : OtpBehavior, KoinComponent, Parcelable {

    /**
     * Lazy Koin lookup, resolved on first access and never written to the parcel.
     */
    override val navigator by inject<PaymentOtpNavigator>()

    private val paymentRepository by inject<PaymentRepository>()
    private val parkingRepository by inject<ParkingRepository>()
    private val resultLauncherFactory by inject<PaymentResultLauncherFactory>()
    private val resourceManager by inject<ResourceManager>()

    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ): VerifyOtpResult {
        // Frequent values are recorded only after confirmPayment returns, whatever its result, so
        // an exception here skips both saves.
        val paymentResult = paymentRepository.confirmPayment(paymentId, otp)
        // Both calls share serviceCode and differ only in the widget code and value pair.
        parkingRepository.addFrequentValue(serviceCode, vehicleNumberInputWidgetCode, vehicleNumberInputWidgetValue)
        parkingRepository.addFrequentValue(serviceCode, parkingNumberInputWidgetCode, parkingNumberInputWidgetValue)
        return VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = resultLauncherFactory.create(paymentResult, paymentId, serviceCode)
        )
    }

    override suspend fun sendOtp(msisdn: String): SendOtpResult {
        val phoneFormat = resourceManager.getString(
            R.string.mfs_sent_otp_to_number,
            msisdn.toPhoneFormat()
        )
        // The repository value is converted to Long for blockInterval; the payment id also serves
        // as the OTP id returned below.
        val timer = paymentRepository.getOtpAvailabilityInSeconds(paymentId).toLong()
        return SendOtpResult(
            message = phoneFormat,
            otpId = paymentId,
            blockInterval = timer
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        navigator.navigateToNextScreen(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because values are read back
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(paymentId)
            writeString(serviceCode)
            writeString(vehicleNumberInputWidgetCode)
            writeString(vehicleNumberInputWidgetValue)
            writeString(parkingNumberInputWidgetCode)
            writeString(parkingNumberInputWidgetValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParkingOtpBehavior> {
        override fun createFromParcel(parcel: Parcel): ParkingOtpBehavior {
            return ParkingOtpBehavior(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParkingOtpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
