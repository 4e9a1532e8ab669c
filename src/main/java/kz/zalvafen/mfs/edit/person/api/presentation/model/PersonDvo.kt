/*
 * Parcelable person display model whose validation requires an IIN of exactly 12 characters and at
 * least one non-blank name part.
 */
package kz.zalvafen.mfs.edit.person.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonDvo(
    val id: String,

    val iin: String,

    val lastName: String,

    val firstName: String,

    val patronymic: String,
) : Parcelable {

    companion object {
        const val IIN_REQUIRED_LENGTH = 12

        const val NAME_MAX_LENGTH = 50

        /**
         * An all-empty instance fails both the IIN check and the name check.
         */
        fun empty(): PersonDvo = PersonDvo("", "", "", "", "")
    }

    /**
     * Trim removes only outer spaces, so a blank first name leaves a double space between the
     * other two parts.
     */
    val fullName get() = "$lastName $firstName $patronymic".trim()

    fun isIinValid() = iin.length == IIN_REQUIRED_LENGTH

    fun isAtLeastOneNameValid() = lastName.isNotBlank() || firstName.isNotBlank() || patronymic.isNotBlank()

    fun isValid() = isIinValid() && isAtLeastOneNameValid()
}
