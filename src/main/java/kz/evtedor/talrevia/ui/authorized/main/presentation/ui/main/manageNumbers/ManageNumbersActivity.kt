package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

/**
 * Hosts the screens that manage the numbers linked to this account: the list, rename, adding a number and the numbers that manage this one.
 */
class ManageNumbersActivity : BaseAuthorizedActivity(R.layout.activity_manage_numbers)
