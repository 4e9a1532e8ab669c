/*
 * Listens for the SMS Retriever broadcast and, when its status reports success, passes the
 * included consent intent to the callback given by the owner. Broadcasts with another action,
 * missing extras or a non-success status are ignored.
 */
package kz.zalvafen.otp.impl.presentation.screen.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.os.BundleCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentBroadcastReceiver(
    private val requestConsent: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // On Android 13 and later the typed BundleCompat lookup reads the status; older
            // versions use the untyped get with a safe cast, which gives null on a type mismatch.
            val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.let {
                    BundleCompat.getParcelable(
                        it, SmsRetriever.EXTRA_STATUS, Status::class.java
                    )
                }
            } else {
                intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            }
            val statusCode = status?.statusCode
            // A null status also fails this check, so nothing is launched.
            if (statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelable(
                        SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java
                    )
                } else {
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                }
                // Nothing is forwarded when the consent intent is absent.
                consentIntent?.let(requestConsent)
            }
        }
    }
}
