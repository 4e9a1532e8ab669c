/*
 * Holds a single navigation entry to the referral program screen and delegates to the nav graph's
 * generated directions.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

import androidx.navigation.NavDirections
import kz.talrevia.referral.program.impl.ReferralProgramNavGraphDirections

class ReferralProgramFragmentDirections private constructor() {
    companion object {
        fun toReferralProgram(): NavDirections = ReferralProgramNavGraphDirections.toReferralProgram()
    }
}
