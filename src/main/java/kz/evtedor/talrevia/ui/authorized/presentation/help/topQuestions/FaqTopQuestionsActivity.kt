package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

/**
 * Hosts the FAQ questions of a category and the answer to one of them.
 */
class FaqTopQuestionsActivity : BaseAuthorizedActivity(R.layout.activity_faq_top_questions)
