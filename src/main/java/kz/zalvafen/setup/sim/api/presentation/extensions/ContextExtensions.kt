/*
 * Reports eSIM support: false below Android P, otherwise true only when an EuiccManager is
 * available and enabled.
 */
package kz.zalvafen.setup.sim.api.presentation.extensions

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager

fun Context.isEsimSupported(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ((getSystemService(Context.EUICC_SERVICE) as? EuiccManager)?.isEnabled) == true
    } else {
        false
    }
}
