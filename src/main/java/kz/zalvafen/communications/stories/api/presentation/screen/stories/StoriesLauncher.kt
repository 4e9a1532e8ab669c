/*
 * Parcelable launch arguments for the stories screen, grouped into navigation and screen
 * parameters; only isOnboarding has a default, which is false.
 */
package kz.zalvafen.communications.stories.api.presentation.screen.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesLauncher(
    // Nav params
    val categorySlug: String,
    val categoriesSlugs: List<String>,
    val navigationResultKey: String,

    // Screen params
    val categoryTitle: String,
    val isViewed: Boolean,
    val isOnboarding: Boolean = false,
) : Parcelable
