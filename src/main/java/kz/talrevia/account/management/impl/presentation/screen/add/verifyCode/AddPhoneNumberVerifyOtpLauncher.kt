/*
 * Passes a phone number and a block interval into the OTP verification screen; @Parcelize makes
 * the class Parcelable so it can travel in a Bundle.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
public class AddPhoneNumberVerifyOtpLauncher(
  public val phoneNumber: String,
  public val blockInterval: Long
) : Parcelable
