/*
 * Defines how the survey's result screen reacts to its two buttons and the back press, and lets
 * that behavior be written to and rebuilt from a Parcel. Every one of these events closes the
 * survey flow, and the buttons may then forward their action to the app's deeplink stream. Only
 * the screen model is parcelled; the navigator and deeplink dependencies are resolved lazily
 * through Koin on first use.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.result

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.survey.impl.presentation.navigation.SurveyGlobalNavigator
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val ACTION_BACK = "back"

internal class SurveyResultScreenBehavior(
    override val screen: ScreenDvo,
) : ResultScreenBehavior, KoinComponent, Parcelable {

    private val surveyGlobalNavigator: SurveyGlobalNavigator by inject()
    private val deeplinkFlow: DeeplinkFlow by inject()
    private val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onPrimaryButtonClicked(actionType: ActionType, action: String) =
        closeFlow(actionType, action)

    override suspend fun onSecondaryButtonClicked(actionType: ActionType, action: String) =
        closeFlow(actionType, action)

    override suspend fun onBackPressed() = surveyGlobalNavigator.closeFlow()

    /**
     * NonCancellable lets the close and the emit finish even if the calling coroutine is cancelled
     * partway through.
     */
    private suspend fun closeFlow(actionType: ActionType, action: String): Unit =
        withContext(NonCancellable) {
            surveyGlobalNavigator.closeFlow()

            // A blank action or the literal "back" stops right after closing with nothing emitted,
            // so a DEEPLINK button with "back" only closes the flow.
            if (action.isBlank() || action == ACTION_BACK) return@withContext

            when (actionType) {
                ActionType.DEEPLINK -> {
                    // Deeplink actions are first expanded through the repository's getLongUrl,
                    // then emitted as a parsed Uri.
                    deeplinkFlow.tryEmit(Uri.parse(deeplinkRepository.getLongUrl(action)))
                }
                // Native actions are emitted as the raw string, and any other action type is
                // ignored.
                ActionType.NATIVE ->
                    deeplinkFlow.tryEmit(action)
                else -> {}
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the screen is written, so createFromParcel must read exactly this one parcelable
        // back.
        dest.writeParcelable(screen, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyResultScreenBehavior> =
            object : Parcelable.Creator<SurveyResultScreenBehavior> {
                override fun createFromParcel(parcel: Parcel): SurveyResultScreenBehavior {
                    // The !! relies on writeToParcel having stored the non-null screen.
                    val screen = parcel.readParcelable<ScreenDvo>(
                        SurveyResultScreenBehavior::class.java.classLoader,
                    )!!
                    return SurveyResultScreenBehavior(screen)
                }

                override fun newArray(size: Int): Array<SurveyResultScreenBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
