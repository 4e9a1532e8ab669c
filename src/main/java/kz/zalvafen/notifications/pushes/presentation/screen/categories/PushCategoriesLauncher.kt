/*
 * Holds Parcelable arguments for the push categories screen. Every field defaults to String.empty,
 * so callers can pass any subset.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class PushCategoriesLauncher(
    val pushId: String = String.empty,
    val pushCategoryId: String = String.empty,
    val navigationFragmentKey: String = String.empty,
    val slug: String = String.empty,
    val senderName: String = String.empty,
) : Parcelable
