/*
 * Shows a centered bottom sheet with an info image, a restriction title and subtitle, and two
 * buttons. The primary button clears attached accounts' session info, runs the
 * update-to-main-phone use case and then navigates home. The secondary button only navigates up.
 * Dependencies come lazily from Koin, so the class needs no constructor arguments and its parcel
 * creator can rebuild it from a single written integer.
 */
package kz.talrevia.account.management.impl.presentation.screen.main.user.access

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.navOptions
import kz.talrevia.account.management.impl.R
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.usecase.user.UpdateToMainPhoneUseCase
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DefaultMainUserAccessBottomSheetBehavior : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved from Koin on first access, not at construction, so instances recreated from a
     * parcel get their dependencies the same way.
     */
    private val updateToMainPhoneUseCase: UpdateToMainPhoneUseCase by inject()

    private val multiUsersRepository: MultiUsersRepository by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val image: BottomSheetImage
        get() = BottomSheetImage(ResourceImage.Res(R.drawable.ic_info_72))

    override val title: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_title)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_description)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_primary_button_text)

    override suspend fun handlePrimaryButtonClicked() {
        // Clears attached accounts' session info before calling the use case, one after the other
        // inside a single suspend call.
        multiUsersRepository.clearAttachedAccountsSessionInfo()
        updateToMainPhoneUseCase.invoke()
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigateToHome(navController)
    }

    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_secondary_button_text)

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    private fun navigateToHome(navController: NavController) {
        navController.navigate(
            resId = R.id.homeFragment,
            args = null,
            navOptions {
                // Keeps the existing home entry but pops every destination above it, so going back
                // from home does not return to the screens that led here.
                popUpTo(R.id.homeFragment) { inclusive = false }
            }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a fixed id is written, since the object holds no state of its own to save.
        dest.writeInt(PARCELABLE_ID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultMainUserAccessBottomSheetBehavior> =
            object : Parcelable.Creator<DefaultMainUserAccessBottomSheetBehavior> {
                override fun createFromParcel(source: Parcel): DefaultMainUserAccessBottomSheetBehavior {
                    // The id is read to consume the written integer, and any value, known or not,
                    // yields a fresh instance.
                    val id = source.readInt()
                    return when (id) {
                        else -> DefaultMainUserAccessBottomSheetBehavior()
                    }
                }

                override fun newArray(size: Int): Array<DefaultMainUserAccessBottomSheetBehavior?> {
                    return arrayOfNulls(size)
                }
            }

        private const val PARCELABLE_ID: Int = 1
    }
}
