/*
 * Parcelable screen arguments that @Parcelize builds from the constructor; type is non-null and
 * subscriptionId defaults to null.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AutoRefillSetupLauncher(
    val type: String,
    val id: String?,
    val subscriptionId: String? = null
) : Parcelable
