/*
 * Carries the bind id and an optional phone number into the set-name screen.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AddPhoneNumberSetNameLauncher(
    val bindId: String,
    val phoneNumber: String?,
): Parcelable
