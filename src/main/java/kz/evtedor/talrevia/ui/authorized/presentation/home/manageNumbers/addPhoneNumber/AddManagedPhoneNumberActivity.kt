/*
 * Hosts the add-number screen by handing its layout to the authorized base activity, with no
 * behavior of its own.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class AddManagedPhoneNumberActivity :
    BaseAuthorizedActivity(R.layout.activity_add_managed_phone_number) {

}
