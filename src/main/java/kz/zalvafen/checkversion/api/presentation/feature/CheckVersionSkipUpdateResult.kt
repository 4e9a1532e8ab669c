/*
 * Stateless Parcelable singleton with no fields, usable wherever a Parcelable result value is
 * expected.
 */
package kz.zalvafen.checkversion.api.presentation.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object CheckVersionSkipUpdateResult : Parcelable
