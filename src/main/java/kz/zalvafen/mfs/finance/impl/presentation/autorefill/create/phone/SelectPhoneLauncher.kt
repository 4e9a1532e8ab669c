/*
 * Parcelable data bundle holding a request key, the currently selected connected phone and the
 * full list of connected phones.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

@Parcelize
data class SelectPhoneLauncher(
    val requestKey: String,
    val selectedPhone: ConnectedPhoneDvo,
    val connectedPhonesDvo: List<ConnectedPhoneDvo>,
) : Parcelable
