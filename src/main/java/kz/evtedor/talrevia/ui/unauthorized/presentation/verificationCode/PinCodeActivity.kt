/*
 * An activity that adds nothing beyond handing the activity_pin_code layout to its base class.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class PinCodeActivity : BaseAuthorizedActivity(R.layout.activity_pin_code)
