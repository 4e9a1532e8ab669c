/*
 * Supplies the content and primary-button action for a bottom sheet that shows a banner with an
 * image URL, a title, a subtitle and a fixed button label. Clicking the primary button logs an
 * analytics event and then opens the study section through the injected navigator. The three
 * strings travel through a Parcel, and the analytics and navigator dependencies are resolved
 * lazily from Koin rather than stored.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class StudyBannerBehavior(
    private val imageUrl: String,
    title: String,
    private val subTitle: String,
) : BottomSheetBehavior, KoinComponent, Parcelable {

    private val titleText: String = title

    /**
     * Reads the strings in the order writeToParcel writes them, and a null entry throws through
     * the non-null assertion.
     */
    constructor(
        parcel: Parcel,
    ) : this(
        imageUrl = parcel.readString()!!,
        title = parcel.readString()!!,
        subTitle = parcel.readString()!!,
    )

    /**
     * Both delegates are lazy and are not parcelled, so a restored instance resolves them again
     * from Koin on first use.
     */
    private val qazynaAnalytics by inject<QazynaAnalytics>()
    private val navigator by inject<QazynaNavigator>()

    override val image: BottomSheetImage get() =
        BottomSheetImage(
            image = ResourceImage.Url(imageUrl),
        )

    override val title: ResourceText get() = ResourceText.String(titleText)

    override val subtitle: ResourceText get() = ResourceText.String(subTitle)

    override val primaryButtonText: ResourceText get() = ResourceText.Res(R.string.qazyna_27)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        qazynaAnalytics.popupAltynTilButtonClick()
        navigator.openStudySection()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (image, title, subtitle) must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(imageUrl)
            writeString(titleText)
            writeString(subTitle)
        }
    }

    class Creator : Parcelable.Creator<StudyBannerBehavior> {

        override fun createFromParcel(parcel: Parcel): StudyBannerBehavior {
            return StudyBannerBehavior(parcel)
        }

        override fun newArray(size: Int): Array<StudyBannerBehavior?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyBannerBehavior> = Creator()
    }
}
