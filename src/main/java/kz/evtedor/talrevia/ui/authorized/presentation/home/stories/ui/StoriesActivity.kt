/*
 * Authorized screen built on the activity_stories layout. createIntent builds the intent that
 * starts it and stores the given position as an Int extra under the "STORIES_POSITION" key.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui

import android.content.Context
import android.content.Intent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class StoriesActivity: BaseAuthorizedActivity(R.layout.activity_stories) {

    companion object {
        fun createIntent(context: Context, position: Int): Intent {
            return Intent(context, StoriesActivity::class.java).apply {
                putExtra("STORIES_POSITION", position)
            }
        }
    }

}
