/*
 * Runs the SMS User Consent flow for a fragment. startRead registers an activity-result launcher
 * and a receiver, then asks SMS Retriever to listen. The receiver launches the consent screen, and
 * the approved message is scanned for a code of otpLength digits, which goes to smsCodeCallback.
 * endRead unregisters both registrations, so it pairs with a prior startRead.
 */
package kz.zalvafen.otp.impl.presentation.screen.sms

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsConsentService(
    private val fragment: Fragment,
    private val otpLength: Int,
    private val smsCodeCallback: (String) -> Unit,
) {
    private val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    private var receiver: SmsConsentBroadcastReceiver? = null
    private var requestSmsResult: ActivityResultLauncher<Intent>? = null

    fun startRead() {
        // Fragment only accepts this registration before it reaches the started state, so
        // startRead has to run early in the fragment lifecycle.
        requestSmsResult = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            processResult(result)
        }
        receiver = SmsConsentBroadcastReceiver { extras ->
            requestSmsResult?.launch(extras)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later path passes an explicit exported flag. The sender permission
            // limits broadcasts to holders of SmsRetriever.SEND_PERMISSION.
            ContextWrapper(fragment.requireContext()).registerReceiver(
                receiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            ContextWrapper(fragment.requireContext()).registerReceiver(
                receiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
        // A null sender filter accepts the consent message from any sender.
        SmsRetriever.getClient(fragment.requireContext()).startSmsUserConsent(null)
    }

    fun endRead() {
        ContextWrapper(fragment.requireContext()).unregisterReceiver(receiver)
        receiver = null
        requestSmsResult?.unregister()
        requestSmsResult = null
    }

    private fun processResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                val regexp = "\\d{${otpLength}}".toRegex()
                regexp.find(message)?.value?.let { smsCode -> smsCodeCallback(smsCode) }
            }
        }
    }
}
