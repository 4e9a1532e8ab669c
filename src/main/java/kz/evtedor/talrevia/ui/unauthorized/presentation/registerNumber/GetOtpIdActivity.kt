/*
 * Hosts the OTP verification layout and calls rightToLeft after every finish, whichever path
 * closes the screen.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class GetOtpIdActivity :
    BaseAuthorizedActivity(R.layout.activity_get_otp_id) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
