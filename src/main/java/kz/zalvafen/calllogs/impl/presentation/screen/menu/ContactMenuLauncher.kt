/*
 * Parcelable holder for a number, so it can be carried in a Bundle.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactMenuLauncher(
    val number: String
) : Parcelable
