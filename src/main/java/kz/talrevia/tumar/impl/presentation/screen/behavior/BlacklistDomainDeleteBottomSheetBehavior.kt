/*
 * Drives the confirmation bottom sheet for deleting a blacklist domain: its texts come from a
 * TumarBlacklistDomainDeleteDvo, and the primary button reports the chosen action for the domain
 * through NavigationResultManager under the key of the screen that opened it. The behaviour
 * travels as a Parcelable, so the Dvo, key and domain are written and restored, while the result
 * manager is injected from Koin again.
 */
package kz.talrevia.tumar.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.talrevia.tumar.impl.presentation.model.blacklist.TumarBlacklistDomainDeleteDvo
import kz.talrevia.tumar.impl.presentation.navigation.behavior.TumarBlacklistDomainDeleteResult
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BlacklistDomainDeleteBottomSheetBehavior(
  private val bottomSheetDvo: TumarBlacklistDomainDeleteDvo,
  private val navigationFragmentKey: String,
  private val domain: String
) : BottomSheetBehavior, KoinComponent {

  /**
   * Resolved lazily from Koin on first use and never parcelled, so a restored instance looks it up
   * again.
   */
  val navigationResultManager: NavigationResultManager by inject()

  override val title: ResourceText
    get() = ResourceText.String(bottomSheetDvo.title)

  override val subtitle: ResourceText?
    get() = bottomSheetDvo.subtitle?.let { ResourceText.String(it) }

  /**
   * A null button text becomes an empty string because this property is non-null, unlike the
   * subtitle and secondary text.
   */
  override val primaryButtonText: ResourceText
    get() = ResourceText.String(bottomSheetDvo.primaryButtonText.orEmpty())

  override val secondaryButtonText: ResourceText?
    get() = bottomSheetDvo.secondaryButtonText?.let { ResourceText.String(it) }

  /**
   * If primaryButtonAction is null, no result is sent but the sheet still closes; otherwise the
   * listener for navigationFragmentKey gets the action paired with this domain.
   */
  override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
    bottomSheetDvo.primaryButtonAction?.let {
      navigationResultManager.sendResult(
        result = TumarBlacklistDomainDeleteResult(it, domain),
        key = navigationFragmentKey
      )
    }
    navController.navigateUp()
  }

  override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
    navController.navigateUp()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The Dvo's own fields are written first, then the key and domain, matching the order in which
   * createFromParcel reads them back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    bottomSheetDvo.writeToParcel(dest, flags)
    dest.writeString(navigationFragmentKey)
    dest.writeString(domain)
  }

  companion object CREATOR : Parcelable.Creator<BlacklistDomainDeleteBottomSheetBehavior> {

    override fun createFromParcel(parcel: Parcel): BlacklistDomainDeleteBottomSheetBehavior {
      return BlacklistDomainDeleteBottomSheetBehavior(
        bottomSheetDvo = TumarBlacklistDomainDeleteDvo.CREATOR.createFromParcel(parcel),
        navigationFragmentKey = parcel.readString()!!,
        domain = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<BlacklistDomainDeleteBottomSheetBehavior?> {
      return arrayOfNulls(size)
    }

  }

}
