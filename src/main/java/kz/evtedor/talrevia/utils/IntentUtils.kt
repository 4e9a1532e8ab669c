/*
 * Intent helpers for restarting into the authorized screen, adding a Parcelable extra and opening
 * the dialer.
 */
package kz.evtedor.talrevia.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity

fun startAuthActivity(activity: Activity?) {
    val intent = Intent(activity, AuthorizedActivity::class.java)
    // CLEAR_TOP drops activities above an existing target instance, and the caller then finishes
    // itself.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    activity?.startActivity(intent)
    activity?.finish()
}

fun Intent.putParcelable(extra: String, item: Parcelable){ this.putExtra(extra, item) }

/**
 * ACTION_DIAL only prefills the number in the dialer; no call is placed.
 */
fun Activity.startCallDialIntent(number: String) = this.startActivity(
    Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
)
