/*
 * Builds the navigation actions that lead away from the tariff list, each one carrying a launcher
 * object as its only argument. Every private data class pairs one action id with one launcher type
 * and, when its arguments are read, packs the launcher into a fresh Bundle under the key
 * "launcher". The companion functions are the entry points that wrap a launcher in the matching
 * class. The packing chooses Parcelable before Serializable by checking the declared launcher
 * type, and it throws when that type is neither. toTariffList does not use a local class but hands
 * off to the directions generated for the nav graph.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.TariffListNavGraphDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher

/**
 * The constructor is private, so nothing creates an instance, and all use goes through the
 * companion functions.
 */
class TariffListFragmentDirections private constructor() {
    /**
     * Being a data class, two of these with equal launchers compare equal and share a hash code.
     */
    private data class ToArchiveScreen(
        val launcher: ArchiveLauncher
    ) : NavDirections {
        /**
         * Fixed per class; the navigation graph must define an action with this id, or navigating
         * with this object fails there.
         */
        override val actionId: Int = R.id.toArchiveScreen

        /**
         * The warning is silenced because which cast runs is decided at runtime by the reflection
         * check below, not by the static launcher type.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes made to one
                // returned Bundle never reach later reads.
                val result = Bundle()
                // The check uses the declared class ArchiveLauncher, not the runtime class of the
                // launcher, so every instance takes the same branch; if the type is both
                // Parcelable and Serializable, Parcelable wins.
                if (Parcelable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This throws only when arguments is read, not when the object is built, so a
                    // bad launcher type surfaces at navigation time.
                    throw UnsupportedOperationException("${ArchiveLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape as ToArchiveScreen, with the bottom sheet action id and a BottomSheetLauncher.
     */
    private data class ToBottomSheet(
        val launcher: BottomSheetLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBottomSheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${BottomSheetLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern for the browser action; its launcher type comes from the browser module.
     */
    private data class ToBrowserScreen(
        val launcher: BrowserLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBrowserScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${BrowserLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern for the constructor screen action.
     */
    private data class ToConstructorScreen(
        val launcher: ConstructorLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toConstructorScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${ConstructorLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern for the offer action, whose launcher type comes from the offer module.
     */
    private data class ToOfferScreen(
        val launcher: OfferLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toOfferScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${OfferLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern for the tariff conditions action.
     */
    private data class ToTariffConditionsScreen(
        val launcher: TariffConditionsLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toTariffConditionsScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${TariffConditionsLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each function returns the NavDirections interface, so callers never see the private classes
     * and only pass the result to navigation.
     */
    companion object {
        fun toArchiveScreen(launcher: ArchiveLauncher): NavDirections = ToArchiveScreen(launcher)

        fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)

        fun toConstructorScreen(launcher: ConstructorLauncher): NavDirections =
            ToConstructorScreen(launcher)

        fun toTariffConditionsScreen(launcher: TariffConditionsLauncher): NavDirections =
            ToTariffConditionsScreen(launcher)

        fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
            ToBottomSheet(launcher)

        fun toOfferScreen(launcher: OfferLauncher): NavDirections = ToOfferScreen(launcher)

        /**
         * Unlike the functions above, this one delegates to TariffListNavGraphDirections, so its
         * action id and argument packing are defined there rather than in this file.
         */
        fun toTariffList(launcher: TariffListLauncher): NavDirections =
            TariffListNavGraphDirections.toTariffList(launcher)

    }
}
