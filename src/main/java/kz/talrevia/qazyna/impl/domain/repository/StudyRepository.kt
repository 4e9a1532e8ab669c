/*
 * Suspending contract for loading study topics page by page, loading a theme's words, and saving
 * Boolean flags per word for a theme.
 */
package kz.talrevia.qazyna.impl.domain.repository

import kz.talrevia.qazyna.impl.domain.model.SaveWords
import kz.talrevia.qazyna.impl.domain.model.Topic
import kz.talrevia.qazyna.impl.domain.model.Words

internal interface StudyRepository {

    suspend fun getTopics(page: Int): List<Topic>

    suspend fun getWords(themeId: String): Words

    /**
     * words maps each string key to a Boolean flag for the given themeId.
     */
    suspend fun saveWords(themeId: String, words: Map<String, Boolean>): SaveWords
}
