/*
 * Supplies the navigation directions that leave the Tumar detail screen: each companion function
 * returns a NavDirections pairing an action id with the arguments that action needs. Actions
 * without arguments use ActionOnlyNavDirections, and three functions delegate to
 * TumarNavGraphDirections. The rest are private data classes whose arguments Bundle holds one
 * launcher under the key "launcher". That key must match what the destination's argument reader
 * expects, as TumarFragmentArgs does for its own launcher.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.talrevia.tumar.impl.R
import kz.talrevia.tumar.impl.TumarNavGraphDirections
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves the companion functions as the only entry point, so no instance
 * is ever created.
 */
class TumarFragmentDirections private constructor()  {



    companion object {



        /**
         * Wraps the launcher without copying or checking it; serialization happens only when the
         * arguments property is read.
         */
        fun toBrowserFragment(

            launcher: BrowserLauncher

        ) : NavDirections = ToBrowserFragment(launcher)



        /**
         * Takes no arguments, so the action id alone is enough and the arguments Bundle is empty.
         */
        fun toMfsRefillBalanceNavGraph() : NavDirections =

            ActionOnlyNavDirections(
                R.id.to_mfs_refill_balance_nav_graph
            )



        fun toCommonBottomSheet(

            launcher: CommonBottomSheetLauncher

        ) : NavDirections = ToCommonBottomSheet(launcher)



        fun toTumarStatisticFragment(

            launcher: TumarStatisticBannerLauncher

        ) : NavDirections = ToTumarStatisticFragment(launcher)



        fun toTumarFaqFragment() : NavDirections =

            ActionOnlyNavDirections(
                R.id.toTumarFaqFragment
            )



        fun toTumarSubcategoryFragment(

            launcher: TumarSubcategoryLauncher

        ) : NavDirections = ToTumarSubcategoryFragment(launcher)



        fun toBottomSheetFragment(

            launcher: BottomSheetLauncher

        ) : NavDirections = ToBottomSheetFragment(launcher)



        fun toBlacklistFragment() : NavDirections =

            ActionOnlyNavDirections(
                R.id.toBlacklistFragment
            )



        /**
         * Delegates to TumarNavGraphDirections, so this screen gets the same directions that class
         * returns for this action instead of a local copy.
         */
        fun toRefillBalanceScreen() : NavDirections =

            TumarNavGraphDirections.toRefillBalanceScreen()



        /**
         * Passes a TumarShowStatisticLauncher, the type TumarFragmentArgs carries, through
         * TumarNavGraphDirections.
         */
        fun toTumarDetail(

            launcher: TumarShowStatisticLauncher

        ) : NavDirections = TumarNavGraphDirections.toTumarDetail(launcher)



        fun toInsufficientFundsBottomSheet(

            launcher: BottomSheetLauncher

        ) : NavDirections = TumarNavGraphDirections.toInsufficientFundsBottomSheet(launcher)



    }



    /**
     * As a data class, two directions holding equal launchers compare equal; actionId is fixed per
     * class and the launcher is the only part that varies.
     */
    private data class ToBrowserFragment(

        val launcher: BrowserLauncher

    ) : NavDirections {

        override val actionId = R.id.toBrowserFragment

        /**
         * Computed on every access, so each read returns a new Bundle. The Parcelable branch wins
         * when BrowserLauncher implements both interfaces, and a type implementing neither makes
         * the getter throw UnsupportedOperationException.
         */
        override val arguments : Bundle

            get() {

                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {

                    result.putParcelable("launcher", this.launcher as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {

                    result.putSerializable("launcher", this.launcher as Serializable)

                } else {

                    throw UnsupportedOperationException(BrowserLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                return result

            }

    }



    /**
     * Follows the same pattern as ToBrowserFragment, with the key "launcher", for the common
     * bottom sheet action.
     */
    private data class ToCommonBottomSheet(

        val launcher: CommonBottomSheetLauncher

    ) : NavDirections {

        override val actionId = R.id.toCommonBottomSheet

        override val arguments : Bundle

            get() {

                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {

                    result.putParcelable("launcher", this.launcher as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {

                    result.putSerializable("launcher", this.launcher as Serializable)

                } else {

                    throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                return result

            }

    }



    /**
     * Carries a TumarStatisticBannerLauncher to the statistic screen under the same "launcher"
     * key.
     */
    private data class ToTumarStatisticFragment(

        val launcher: TumarStatisticBannerLauncher

    ) : NavDirections {

        override val actionId = R.id.toTumarStatisticFragment

        override val arguments : Bundle

            get() {

                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {

                    result.putParcelable("launcher", this.launcher as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {

                    result.putSerializable("launcher", this.launcher as Serializable)

                } else {

                    throw UnsupportedOperationException(TumarStatisticBannerLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                return result

            }

    }



    /**
     * Subcategory action; its launcher type comes from this module's category package instead of
     * the api package.
     */
    private data class ToTumarSubcategoryFragment(

        val launcher: TumarSubcategoryLauncher

    ) : NavDirections {

        override val actionId = R.id.toTumarSubcategoryFragment

        override val arguments : Bundle

            get() {

                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {

                    result.putParcelable("launcher", this.launcher as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {

                    result.putSerializable("launcher", this.launcher as Serializable)

                } else {

                    throw UnsupportedOperationException(TumarSubcategoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                return result

            }

    }



    /**
     * Bottom sheet action; toInsufficientFundsBottomSheet takes the same launcher type but goes
     * through TumarNavGraphDirections instead of this class.
     */
    private data class ToBottomSheetFragment(

        val launcher: BottomSheetLauncher

    ) : NavDirections {

        override val actionId = R.id.toBottomSheetFragment

        override val arguments : Bundle

            get() {

                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {

                    result.putParcelable("launcher", this.launcher as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {

                    result.putSerializable("launcher", this.launcher as Serializable)

                } else {

                    // Thrown only when arguments is read, not when toBottomSheetFragment builds
                    // the directions object.
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                return result

            }

    }

}
