/*
 * Describes a bottom sheet with fixed string-resource texts for its title, subtitle and two
 * buttons, and routes navigation after each button tap through the injected QazynaNavigator. The
 * class keeps no state, yet it implements Parcelable. CREATOR rebuilds an instance through the
 * Parcel constructor, which consumes the single int that writeToParcel writes.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.end.error

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Takes no arguments, so every instance shows the same texts and runs the same actions.
 */
class EndErrorBottomSheetBehavior() : BottomSheetBehavior, KoinComponent {

    override val title: ResourceText
        get() = ResourceText.Res(R.string.qazyna_11)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.qazyna_12)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.qazyna_13)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.qazyna_14)

    /**
     * Koin's inject is lazy, so the navigator is resolved on the first button tap, not while the
     * object is built or unparceled.
     */
    private val navigator by inject<QazynaNavigator>()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The NavController argument is ignored here; all navigation goes through the injected
        // navigator.
        navigator.backToThemes()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navigator.closeScreen()
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class has no state; a single marker value is written.
        dest.writeInt(1)
    }

    constructor(parcel: Parcel) : this() {
        // Reads the marker back so the parcel's position moves past exactly what writeToParcel
        // wrote; the value itself is discarded.
        parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<EndErrorBottomSheetBehavior> {

        override fun createFromParcel(parcel: Parcel): EndErrorBottomSheetBehavior {
            return EndErrorBottomSheetBehavior(parcel)
        }

        override fun newArray(size: Int): Array<EndErrorBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
