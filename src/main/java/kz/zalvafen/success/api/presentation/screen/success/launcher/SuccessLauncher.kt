/*
 * Holds the arguments for opening the success screen and writes them to a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must stay in step: fields go in declaration order,
 * lists and maps as a count followed by their entries, booleans as 0 or 1 ints, and the nullable
 * bottom sheet behind a 0/1 flag. A field added to one method must appear at the same position in
 * the other.
 */
package kz.zalvafen.success.api.presentation.screen.success.launcher

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.BottomSheetDvo
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import kz.zalvafen.success.api.presentation.screen.success.model.ScreenDvo

@Deprecated(
    message = "Use ResultLauncher",
    replaceWith = ReplaceWith("ResultLauncher"),
)
data class SuccessLauncher(
    val behavior: SuccessScreenBehavior,
    val pageCode: String? = null,
    val screen: ScreenDvo = ScreenDvo(String.empty),
    val extraActions: List<ExtraActionDvo> = emptyList(),
    val switcherStates: Map<ExtraActionDvo, Boolean> = emptyMap(),
    val bottomSheet: BottomSheetDvo? = null,
    val shouldLoadBanner: Boolean = true,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also stores the concrete class, so createFromParcel can rebuild
        // whichever behavior implementation was passed.
        dest.writeParcelable(behavior, flags)
        dest.writeString(pageCode)
        screen.writeToParcel(dest, flags)
        // The count tells the reader how many records follow: two actions write 2 and then two
        // action records.
        dest.writeInt(extraActions.size)
        extraActions.forEach { action ->
            action.writeToParcel(dest, flags)
        }
        dest.writeInt(switcherStates.size)
        // Each entry is the action record followed by 1 for checked or 0 for unchecked.
        switcherStates.entries.forEach { (action, isChecked) ->
            action.writeToParcel(dest, flags)
            dest.writeInt(if (isChecked) 1 else 0)
        }
        if (bottomSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bottomSheet.writeToParcel(dest, flags)
        }
        dest.writeInt(if (shouldLoadBanner) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SuccessLauncher> {
        override fun createFromParcel(parcel: Parcel): SuccessLauncher {
            // This class's loader resolves the behavior class that writeParcelable stored.
            val behavior = parcel.readParcelable<SuccessScreenBehavior>(
                SuccessLauncher::class.java.classLoader,
            )
            val pageCode = parcel.readString()
            val screen = parcelableCreator<ScreenDvo>().createFromParcel(parcel)
            val extraActionsSize = parcel.readInt()
            val extraActions = buildList {
                repeat(extraActionsSize) {
                    add(parcelableCreator<ExtraActionDvo>().createFromParcel(parcel))
                }
            }
            val switcherStatesSize = parcel.readInt()
            // Entries are rebuilt in written order, and an equal action read twice would keep the
            // last flag.
            val switcherStates = buildMap {
                repeat(switcherStatesSize) {
                    val action = parcelableCreator<ExtraActionDvo>().createFromParcel(parcel)
                    val isChecked = parcel.readInt() != 0
                    put(action, isChecked)
                }
            }
            // The flag is read first, so the bottom sheet record is consumed only when the writer
            // emitted one.
            val bottomSheet = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<BottomSheetDvo>().createFromParcel(parcel)
            }
            val shouldLoadBanner = parcel.readInt() != 0
            // The non-null assertion throws if no behavior was read, because the constructor
            // requires one.
            return SuccessLauncher(
                behavior = behavior!!,
                pageCode = pageCode,
                screen = screen,
                extraActions = extraActions,
                switcherStates = switcherStates,
                bottomSheet = bottomSheet,
                shouldLoadBanner = shouldLoadBanner,
            )
        }

        override fun newArray(size: Int): Array<SuccessLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
