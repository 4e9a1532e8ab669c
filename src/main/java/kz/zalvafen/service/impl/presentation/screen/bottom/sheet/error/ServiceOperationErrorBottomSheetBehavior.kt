/*
 * Sets up an error bottom sheet from a ServiceOperationErrorDvo. The title and subtitle come from
 * the model, and the button labels come from its first Primary and first Secondary buttons. A
 * click on either button posts a ServiceOperationErrorBottomSheetResult through the Koin-injected
 * NavigationResultManager, then pops the sheet. That result carries the button's action and the
 * model's url. The behavior is Parcelable and writes only the model, so it can be recreated from a
 * parcel.
 */
package kz.zalvafen.service.impl.presentation.screen.bottom.sheet.error

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.service.impl.presentation.model.ServiceOperationErrorDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ServiceOperationErrorBottomSheetBehavior(
    private val serviceOperationErrorDvo: ServiceOperationErrorDvo,
) : BottomSheetBehavior, KoinComponent {

    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * Takes the first button typed Primary. If there is none, both the label and the action sent
     * on click fall back to an empty string.
     */
    private val primaryButton: ButtonDvo.MainButton? = serviceOperationErrorDvo.buttons
        .firstOrNull { it.type == MainButtonType.Primary }

    /**
     * Takes the first Secondary button. A null here makes secondaryButtonText null rather than
     * empty, unlike the primary label.
     */
    private val secondaryButton: ButtonDvo.MainButton? = serviceOperationErrorDvo.buttons
        .firstOrNull { it.type == MainButtonType.Secondary }

    override val type: BottomSheetBehavior.Type = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText
        get() = ResourceText.String(serviceOperationErrorDvo.title)

    override val subtitle: ResourceText
        get() = ResourceText.String(serviceOperationErrorDvo.subtitle)

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButton?.title ?: "")

    override val secondaryButtonText: ResourceText?
        get() = secondaryButton?.let { ResourceText.String(it.title) }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The result is keyed by the result class's name, so a receiver must read it under that
        // same key. It is sent before navigateUp pops the sheet.
        navigationResultManager.sendResult(
            ServiceOperationErrorBottomSheetResult(
                action = primaryButton?.action ?: "",
                url = serviceOperationErrorDvo.url,
            ),
            ServiceOperationErrorBottomSheetResult::class.java.name,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // This is the same flow as the primary path but uses the secondary button's action. The
        // url is identical for both buttons.
        navigationResultManager.sendResult(
            ServiceOperationErrorBottomSheetResult(
                action = secondaryButton?.action ?: "",
                url = serviceOperationErrorDvo.url,
            ),
            ServiceOperationErrorBottomSheetResult::class.java.name,
        )
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    // Only the error model is parcelled; buttons and the injected manager are rebuilt on restore.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(serviceOperationErrorDvo, flags)
    }

    companion object CREATOR : Parcelable.Creator<ServiceOperationErrorBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): ServiceOperationErrorBottomSheetBehavior {
            // writeToParcel always writes the model here. The !! throws if readParcelable returns
            // null.
            return ServiceOperationErrorBottomSheetBehavior(
                serviceOperationErrorDvo = parcel.readParcelable(ServiceOperationErrorDvo::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ServiceOperationErrorBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
