/*
 * Hosts the FAQ search screen by giving the authorized base activity its layout.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.search

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class SearchFaqActivity : BaseAuthorizedActivity(R.layout.activity_faq_search)
