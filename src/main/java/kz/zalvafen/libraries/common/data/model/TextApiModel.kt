/*
 * Holds one text in Kazakh, Russian and English as read by Gson, and picks the variant matching a
 * language code.
 */
package kz.zalvafen.libraries.common.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty

data class TextApiModel(
    @SerializedName("kk")
    val kk: String?,
    @SerializedName("ru")
    val ru: String?,
    @SerializedName("en")
    val en: String?
) {
    companion object {
        /**
         * A null receiver or a missing JSON field gives null for a known code, while an unknown
         * code gives the empty-string extension even when the text is set.
         */
        fun TextApiModel?.toTranslatedText(lang: String) = when (lang) {
            Language.EN.code -> this?.en
            Language.RU.code -> this?.ru
            Language.KK.code -> this?.kk
            else -> String.empty
        }

        /**
         * The same translation, called with the text as an argument.
         */
        @JvmName("translatedText")
        fun toTranslatedText(text: TextApiModel?, lang: String) = text.toTranslatedText(lang)
    }
}
