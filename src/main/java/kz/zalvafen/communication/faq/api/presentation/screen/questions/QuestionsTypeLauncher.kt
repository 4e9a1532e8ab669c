/*
 * A parcelable wrapper carrying a single non-null type string.
 */
package kz.zalvafen.communication.faq.api.presentation.screen.questions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QuestionsTypeLauncher(
    val type: String
) : Parcelable
