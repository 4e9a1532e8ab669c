/*
 * Builds the two language rows for the settings screen, marking as active the row whose code
 * matches the given one.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.data

import android.content.Context

import java.lang.ref.WeakReference

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.model.UILanguageItem

class UILanguagesData (private val contextReference: WeakReference<Context>) {
    var mContext: Context? = contextReference.get()

    /**
     * Comparison is exact: "kk" activates only the first row, and any other code, such as "en",
     * leaves both rows inactive.
     */
    fun getData(lang: String): List<Any> {
        return mutableListOf<Any>().apply {
            add(UILanguageItem(R.string.settings_language_kz,lang == "kk","kk"))
            add(UILanguageItem(R.string.settings_language_ru,lang == "ru","ru"))
        }
    }

    fun clear() {
        contextReference.clear()
    }
}
