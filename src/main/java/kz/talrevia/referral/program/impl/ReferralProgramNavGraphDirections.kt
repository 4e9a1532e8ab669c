/*
 * Gives other modules a navigation action to the referral program screen; the private constructor
 * leaves only the companion factory.
 */
package kz.talrevia.referral.program.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ReferralProgramNavGraphDirections private constructor() {

    companion object {
        fun toReferralProgram(): NavDirections = ActionOnlyNavDirections(R.id.toReferralProgram)
    }
}
