/*
 * Describes a bottom sheet tied to one theme alias, with fixed string-resource texts for its
 * title, subtitle and two buttons. A primary tap logs an analytics event for that alias, then pops
 * the back stack. A secondary tap closes the screen through the navigator. The alias is the only
 * state, and it round-trips through the parcel as one string.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.end.ingame

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * themeAlias is stored so it survives parceling and is the value reported to analytics on a
 * primary tap.
 */
class EndInGameBottomSheetBehavior(private val themeAlias: String) : BottomSheetBehavior,
    KoinComponent {

    override val title: ResourceText
        get() = ResourceText.Res(R.string.qazyna_11)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.qazyna_15)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.qazyna_13)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.qazyna_16)

    /**
     * Both dependencies come lazily from Koin, so a recreated instance resolves them only when a
     * button is tapped.
     */
    private val qazynaAnalytics by inject<QazynaAnalytics>()

    private val navigator by inject<QazynaNavigator>()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        qazynaAnalytics.topicEndClick(themeAlias)
        // Passing true makes the pop inclusive, so cardsFragment and every destination above it
        // are removed from the back stack.
        navController.popBackStack(R.id.cardsFragment, true)
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navigator.closeScreen()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Only themeAlias is written, and the Parcel constructor must read fields in this same
            // order.
            writeString(themeAlias)
        }
    }

    /**
     * The !! holds because the constructor takes a non-null String, so writeString never wrote
     * null for this field.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<EndInGameBottomSheetBehavior> {

        override fun createFromParcel(parcel: Parcel): EndInGameBottomSheetBehavior {
            // Delegates to the Parcel constructor, which reads back the single string written by
            // writeToParcel.
            return EndInGameBottomSheetBehavior(parcel)
        }

        override fun newArray(size: Int): Array<EndInGameBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
