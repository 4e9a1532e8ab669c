/*
 * Defines the bottom sheet kinds that can be passed in a Parcel; Invite carries one number string.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
internal sealed interface ResourceTransferDefaultBottomSheetType : Parcelable {

    @Parcelize
    class Invite(val number: String) : ResourceTransferDefaultBottomSheetType
}
