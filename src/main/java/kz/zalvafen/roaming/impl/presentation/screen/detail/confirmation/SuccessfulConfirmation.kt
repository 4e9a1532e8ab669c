/*
 * Parcelable payload holding the action string of a confirmed sheet.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SuccessfulConfirmation(val action: String) : Parcelable
