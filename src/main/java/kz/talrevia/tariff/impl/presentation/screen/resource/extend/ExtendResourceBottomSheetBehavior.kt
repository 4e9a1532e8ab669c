/*
 * Describes a centered bottom sheet with an info icon, texts passed in as plain strings and two
 * buttons. It is Parcelable, so the whole behavior can be written to a Parcel and restored from
 * it. The sheet framework reads the ResourceText getters and calls one of the two navigate
 * callbacks after a button press. The primary callback can hand an ExtendResourceResult back
 * through NavigationResultManager before it closes the sheet.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.extend

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.tariff.impl.R
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * navigationFragmentKey is the only nullable argument. When it is null, the primary button closes
 * the sheet without sending a result.
 */
internal class ExtendResourceBottomSheetBehavior(
  private val titleValue: String,
  private val subtitleValue: String,
  private val descriptionValue: String,
  private val primaryButtonTextValue: String,
  private val secondaryButtonTextValue: String,
  private val prolongCode: String,
  private val typeValue: String,
  private val navigationFragmentKey: String?
) : BottomSheetBehavior, KoinComponent {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ExtendResourceBottomSheetBehavior> = Creator()
  }

  /**
   * Injected lazily from Koin instead of being parceled, so a restored instance resolves its own
   * manager on first use.
   */
  private val navigationResultManager: NavigationResultManager by inject()

  override val type: BottomSheetBehavior.Type
    get() = BottomSheetBehavior.Type.Centered
  override val image: BottomSheetImage
    get() = BottomSheetImage(image = ResourceImage.Res(id = R.drawable.ic_info_72))

  override val title: ResourceText
    get() = ResourceText.String(value = titleValue)
  override val subtitle: ResourceText
    get() = ResourceText.String(value = subtitleValue)
  override val description: ResourceText
    get() = ResourceText.String(value = descriptionValue)

  override val primaryButtonText: ResourceText
    get() = ResourceText.String(value = primaryButtonTextValue)
  override val secondaryButtonText: ResourceText
    get() = ResourceText.String(value = secondaryButtonTextValue)

  override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
    // The result is sent before navigateUp, while this sheet is still the current destination.
    navigationFragmentKey?.let { key ->
      navigationResultManager.sendResult(
        result = ExtendResourceResult(
          prolongCode = prolongCode,
          type = typeValue
        ),
        key = key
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

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The write order must match the read order in Creator.createFromParcel exactly. Parcel values
    // are positional, so reordering either side mixes up the fields.
    dest.writeString(titleValue)
    dest.writeString(subtitleValue)
    dest.writeString(descriptionValue)
    dest.writeString(primaryButtonTextValue)
    dest.writeString(secondaryButtonTextValue)
    dest.writeString(prolongCode)
    dest.writeString(typeValue)
    dest.writeString(navigationFragmentKey)
  }

  class Creator : Parcelable.Creator<ExtendResourceBottomSheetBehavior> {
    override fun createFromParcel(parcel: Parcel): ExtendResourceBottomSheetBehavior {
      // The seven required strings are unwrapped with !!, so a parcel holding null in any of them
      // throws. Only the key may be null.
      return ExtendResourceBottomSheetBehavior(
        titleValue = parcel.readString()!!,
        subtitleValue = parcel.readString()!!,
        descriptionValue = parcel.readString()!!,
        primaryButtonTextValue = parcel.readString()!!,
        secondaryButtonTextValue = parcel.readString()!!,
        prolongCode = parcel.readString()!!,
        typeValue = parcel.readString()!!,
        navigationFragmentKey = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ExtendResourceBottomSheetBehavior?> {
      // Filled with nulls, as the Parcelable.Creator contract expects.
      return arrayOfNulls(size)
    }
  }
}
