/*
 * Declares an activity with no logic of its own, handing only its layout resource to the
 * authorized base activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class MyTariffActivity : BaseAuthorizedActivity(R.layout.activity_my_tariff)
