/*
 * Carries a destination id and an inclusive flag as a Parcelable value.
 */
package kz.zalvafen.refill.api.presentation.autorefill.resolver

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefillRouteResolverLauncher(
    val destinationId: Int,
    val inclusive: Boolean
): Parcelable
