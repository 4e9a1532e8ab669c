/*
 * Provides the content and click handling for the result screen shown at the end of
 * identification, and lets itself be passed through a Parcel. The screen property builds its data
 * from the two string resources given at construction, plus a fixed button label, using the
 * injected ResourceManager. It pairs them with a checkmark icon and one primary native button. The
 * primary button and back press both close the identification flow through the injected navigator.
 * Only the two resource ids are parcelled, and CREATOR rebuilds an instance from them.
 */
package kz.zalvafen.identification.impl.presentation.screen.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationGlobalNavigator
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class IdentificationResultScreenBehavior(
    @StringRes private val titleRes: Int,
    @StringRes private val subtitleRes: Int
) : ResultScreenBehavior, KoinComponent, Parcelable {

    /**
     * Resolved lazily from Koin on first use, so they are not written to the parcel; a restored
     * instance fetches them again from the container.
     */
    private val navigator: IdentificationGlobalNavigator by inject()
    private val resourceManager: ResourceManager by inject()

    /**
     * A getter rather than a stored value, so the strings are looked up again on every read.
     */
    override val screen: ScreenDvo
        get() = run {
            val title = resourceManager.getString(titleRes)
            val subtitle = resourceManager.getString(subtitleRes)
            val icon = R.drawable.ic_checkmark_circle_72
            val buttonText = resourceManager.getString(
                kz.zalvafen.identification.impl.R.string.mfs_identity_result_btn
            )

            ScreenDvo(
                title = title,
                subtitle = subtitle,
                iconUrl = null,
                iconRes = icon,
                buttons = listOf(
                    ButtonDvo.MainButton(
                        title = buttonText,
                        action = String.empty,
                        type = MainButtonType.Primary,
                        enabled = true,
                        actionType = ActionType.NATIVE,
                        code = null,
                    )
                )
            )
        }

    /**
     * Both arguments are ignored, so any button on this screen would close the flow.
     */
    override suspend fun onPrimaryButtonClicked(actionType: ActionType, action: String) {
        navigator.closeIdentificationFlow()
    }

    override suspend fun onBackPressed() {
        navigator.closeIdentificationFlow()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, title first and then
     * subtitle; swapping either side swaps the title and subtitle.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(subtitleRes)
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<IdentificationResultScreenBehavior> =
            object : Parcelable.Creator<IdentificationResultScreenBehavior> {

                override fun createFromParcel(parcel: Parcel): IdentificationResultScreenBehavior {
                    val titleRes = parcel.readInt()
                    val subtitleRes = parcel.readInt()
                    return IdentificationResultScreenBehavior(
                        titleRes = titleRes,
                        subtitleRes = subtitleRes,
                    )
                }

                // Slots start as null and are filled by the Parcel when an array of these
                // behaviors is read.
                override fun newArray(size: Int) = arrayOfNulls<IdentificationResultScreenBehavior?>(size)
            }
    }
}
