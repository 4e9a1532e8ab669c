/*
 * Defines a centered onboarding bottom sheet whose image, title, subtitle and two button labels
 * all come from fixed resources. Either button logs its own analytics event, posts a
 * DetailingOnboardingBottomSheetResult under DETAILING_ONBOARDING_RESULT through
 * NavigationResultManager, then pops the sheet with navigateUp. Dependencies are pulled from Koin
 * rather than passed to the constructor, so the object can be rebuilt from a parcel with no
 * arguments.
 */
package kz.zalvafen.detailing.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.presentation.analytics.DetailingAnalytics
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingOnboardingBottomSheetResult

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Key under which both button handlers post their result; a listener must use the same string to
 * receive it.
 */
const val DETAILING_ONBOARDING_RESULT = "DETAILING_ONBOARDING_RESULT"

internal class DetailingOnboardingBottomSheetBehavior : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so Koin must be running by the time a button is
     * clicked, not at construction.
     */
    private val navigationResultManager: NavigationResultManager by inject()
    private val detailingAnalytics: DetailingAnalytics by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered
    override val image: BottomSheetImage
        get() = BottomSheetImage(ResourceImage.Res(R.drawable.ic_onboarding_bottomsheet))
    override val title: ResourceText
        get() = ResourceText.Res(R.string.detailing_onboarding_bottomsheet_title)
    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.detailing_onboarding_bottomsheet_subtitle)
    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.detailing_onboarding_bottomsheet_primary_button)
    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.detailing_onboarding_bottomsheet_secondary_button)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        super.onNavigateAfterPrimaryButtonClicked(navController)
        detailingAnalytics.onDetailingOnboardingStart()
        navigationResultManager.sendResult(
            DetailingOnboardingBottomSheetResult(true),
            DETAILING_ONBOARDING_RESULT
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        super.onNavigateAfterSecondaryButtonClicked(navController)
        detailingAnalytics.onDetailingOnboardingSkip()
        navigationResultManager.sendResult(
            DetailingOnboardingBottomSheetResult(false),
            DETAILING_ONBOARDING_RESULT
        )
        navController.navigateUp()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int that carries no state; createFromParcel reads and discards it so reads
        // and writes stay in step.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<DetailingOnboardingBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): DetailingOnboardingBottomSheetBehavior {
            parcel.readInt()
            // A fresh instance is returned; its injected fields resolve again from Koin on first
            // use.
            return DetailingOnboardingBottomSheetBehavior()
        }

        override fun newArray(size: Int): Array<DetailingOnboardingBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingOnboardingBottomSheetBehavior> = Creator()
    }
}
