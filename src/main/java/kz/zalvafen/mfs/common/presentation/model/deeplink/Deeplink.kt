/*
 * A deeplink is modeled either as a Uri to open or as a plain action string.
 */
package kz.zalvafen.mfs.common.presentation.model.deeplink

import android.net.Uri

sealed interface Deeplink {

    data class Url(
        val uri: Uri
    ) : Deeplink

    data class Action(
        val action: String
    ) : Deeplink
}
