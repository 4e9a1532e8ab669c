/*
 * Parcelable, stable record of one policy holder: an id, IIN and full name.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.insurance

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class HolderUi(
    val id: String,
    val iin: String,
    val fullName: String,
): Parcelable
