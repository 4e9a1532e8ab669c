/*
 * Declares a bottom sheet's content and its callbacks: layout type, texts, badges, image, button
 * labels, and navigation and click hooks. Only title and primaryButtonText have no default, so
 * every implementation must supply them. The interface extends Parcelable, so each implementation
 * must also be writable to a Parcel.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.behavior

import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

interface BottomSheetBehavior : Parcelable {

    val type: Type get() = Type.LeftSide

    val title: ResourceText

    val subtitle: ResourceText? get() = null

    val badges: List<BottomSheetBadge> get() = emptyList()

    val image: BottomSheetImage? get() = null

    val description: ResourceText? get() = null

    val primaryButtonText: ResourceText
    val secondaryButtonText: ResourceText? get() = null

    /**
     * Returns Unit? rather than Unit: the default returns null, while an override that ends with a
     * Unit call returns non-null.
     */
    fun onDismiss(navController: NavController): Unit? = null

    fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {}

    fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {}

    /**
     * This is a suspend function, so an override can run asynchronous work; the default does
     * nothing.
     */
    suspend fun handlePrimaryButtonClicked() {}

    /**
     * Takes a Throwable together with the NavController; the default does nothing with either.
     */
    fun handleErrorStateOnPrimaryButtonClicked(
        throwable: Throwable,
        navController: NavController
    ) {}

    enum class Type { Centered, LeftSide }
}
