package kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

/**
 * Hosts the FAQ feedback screen: the ways to contact support.
 */
class FaqFeedbackActivity : BaseAuthorizedActivity(R.layout.activity_faq_feedback)
