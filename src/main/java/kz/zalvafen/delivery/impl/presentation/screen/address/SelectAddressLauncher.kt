/*
 * Parcelable nav argument holding a street, a building and the key for returning a result.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectAddressLauncher(
    val street: String,
    val building: String,
    val navigationResultKey: String,
) : Parcelable
