/*
 * Declares the tariff condition screen's activity, which only passes its layout resource to
 * BaseAuthorizedActivity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class TariffConditionActivity : BaseAuthorizedActivity(R.layout.activity_tariff_condition)
