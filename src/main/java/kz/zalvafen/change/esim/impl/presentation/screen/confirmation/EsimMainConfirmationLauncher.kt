/*
 * A parcelable navigation argument that carries the key used to send back the result, along with
 * the charge price.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class EsimMainConfirmationLauncher(
    val navigationFragmentKey: String,
    val chargePrice: BigDecimal,
) : Parcelable
