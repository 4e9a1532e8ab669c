/*
 * Hosts the settings screens by passing the activity_settings layout to the authorized base
 * activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class SettingsActivity: BaseAuthorizedActivity(R.layout.activity_settings)
