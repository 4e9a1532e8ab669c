/*
 * Parcelable payload with a title, text and optional button, so it can travel inside a Bundle.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo

@Parcelize
data class WarningLauncher(
    val title: String,
    val text: String,
    val button: ButtonDvo?,
) : Parcelable
