/*
 * Hosts the screen through the base activity, supplying only the activity_more layout.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class MoreActivity : BaseAuthorizedActivity(R.layout.activity_more) {}
