/*
 * Lists the actions the referral screen can send to its handler. Because the hierarchy is sealed,
 * a when over it can be exhaustive. Phone input sits under the nested DataInput branch, so a
 * handler can match any data input at once.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

internal sealed interface ReferralProgramAction {

    data object SendInvite : ReferralProgramAction

    /**
     * This and OnContactOpenResult are plain classes, not data classes, so instances with equal
     * values are not equal.
     */
    class OnInputFieldChanged(
        val number: String,
    ) : ReferralProgramAction

    sealed interface DataInput : ReferralProgramAction {
        /**
         * name is nullable, so a phone can arrive without a name.
         */
        data class PhoneInput(
            val phone: String,
            val name: String?,
        ) : DataInput
    }

    data object OpenContacts : ReferralProgramAction

    data object OpenPreviousPage : ReferralProgramAction

    class OnContactOpenResult(
        val status: Boolean,
    ) : ReferralProgramAction

    data object OnRefreshPageAfterError : ReferralProgramAction
}
