/*
 * Stateless Parcelable singleton used as the sign-out confirmation result.
 */
package kz.talrevia.signout.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object ConfirmSignOutResult : Parcelable
