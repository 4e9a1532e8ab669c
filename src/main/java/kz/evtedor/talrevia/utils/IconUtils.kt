/*
 * Looks up a drawable id by resource name in the app package; unknown names yield 0.
 */
package kz.evtedor.talrevia.utils

import android.content.Context

object IconUtils {

    fun getDrawableResIdFromString(context: Context, resIdString: String): Int {
        return context.resources.getIdentifier(
            resIdString,
            "drawable",
            context.packageName
        )
    }
}
