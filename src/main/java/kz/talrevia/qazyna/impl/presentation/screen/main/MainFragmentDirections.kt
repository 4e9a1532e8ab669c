/*
 * Builds the NavDirections values that carry navigation from the main screen to its destinations.
 * Each companion factory returns one of three kinds: an ActionOnlyNavDirections holding only an
 * action id, a private data class that also carries one launcher argument, or a result delegated
 * to QazynaNavGraphDirections. The data classes build their Bundle only when arguments is read,
 * storing the launcher under the key "launcher" with putParcelable or putSerializable. That choice
 * comes from reflection on the launcher's declared type, not on the passed instance.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * The private constructor leaves the companion factories as the only way to obtain directions from
 * this class.
 */
class MainFragmentDirections private constructor() {
  /**
   * Pairs the toPromoCodes action with a required launcher; being a data class, two instances with
   * equal launchers compare equal.
   */
  private data class ToPromoCodes(
    public val launcher: PromoCodesLauncher
  ) : NavDirections {
    /**
     * Fixed per class, so every instance navigates through the same action regardless of the
     * launcher it holds.
     */
    public override val actionId: Int = R.id.toPromoCodes

    /**
     * Recomputed on each read, so every access returns a new Bundle with nothing shared between
     * callers.
     */
    public override val arguments: Bundle
      /**
       * The compiler cannot see that the launcher type implements either interface, so the cast
       * would otherwise be flagged; the isAssignableFrom guard decides at runtime which cast runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test is on PromoCodesLauncher itself, so an instance whose concrete class is
        // Parcelable still falls through if the declared type does not extend Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
          // Parcelable is checked before Serializable, so a type implementing both is always
          // stored with putParcelable.
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Reached when the declared type implements neither interface; the exception surfaces
          // when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(PromoCodesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing rules as ToPromoCodes, applied to a PromoCodeLauncher under the toPromoCode
   * action.
   */
  private data class ToPromoCode(
    public val launcher: PromoCodeLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toPromoCode

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps a DetailsLauncher for the toOfferDetail action, with the same
   * Parcelable-then-Serializable order.
   */
  private data class ToOfferDetail(
    public val launcher: DetailsLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toOfferDetail

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps an AsyqOptionsLauncher for the toAsyqOptionsScreen action.
   */
  private data class ToAsyqOptionsScreen(
    public val launcher: AsyqOptionsLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toAsyqOptionsScreen

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AsyqOptionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps an EcosystemSubLauncher for the toEcosystemSubFragment action.
   */
  private data class ToEcosystemSubFragment(
    public val launcher: EcosystemSubLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toEcosystemSubFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EcosystemSubLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EcosystemSubLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(EcosystemSubLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The launcher here is optional and defaults to null, so this action can be requested with no
   * argument.
   */
  private data class ToServiceCatalog(
    public val launcher: ServiceCatalogLauncher? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toServiceCatalog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          // The nullable cast lets a null launcher through, so the Bundle then holds the key
          // "launcher" mapped to null rather than lacking the key.
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        }
        return result
      }
  }

  /**
   * Wraps a required ServiceDetailLauncher for the toServiceDetail action.
   */
  private data class ToServiceDetail(
    public val launcher: ServiceDetailLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toServiceDetail

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Destinations without arguments use ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    public fun toStudyTheme(): NavDirections = ActionOnlyNavDirections(R.id.toStudyTheme)

    public fun toPromoCodes(launcher: PromoCodesLauncher): NavDirections =
        ToPromoCodes(launcher)

    public fun toEnterPromocode(): NavDirections = ActionOnlyNavDirections(R.id.toEnterPromocode)

    /**
     * Each argument-taking factory does nothing but construct its data class; packing waits until
     * arguments is read.
     */
    public fun toPromoCode(launcher: PromoCodeLauncher): NavDirections = ToPromoCode(launcher)

    public fun toOfferDetail(launcher: DetailsLauncher): NavDirections = ToOfferDetail(launcher)

    public fun toOffersHistory(): NavDirections = ActionOnlyNavDirections(R.id.toOffersHistory)

    public fun toAsyqOptionsScreen(launcher: AsyqOptionsLauncher): NavDirections =
        ToAsyqOptionsScreen(launcher)

    public fun toTvInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvInfoScreen)

    public fun toQinoList(): NavDirections = ActionOnlyNavDirections(R.id.toQinoList)

    public fun toEcosystemSubFragment(launcher: EcosystemSubLauncher): NavDirections =
        ToEcosystemSubFragment(launcher)

    /**
     * Calling toServiceCatalog() with no argument produces ToServiceCatalog(null), carried through
     * as described above.
     */
    public fun toServiceCatalog(launcher: ServiceCatalogLauncher? = null): NavDirections =
        ToServiceCatalog(launcher)

    public fun toServiceDetail(launcher: ServiceDetailLauncher): NavDirections =
        ToServiceDetail(launcher)

    public fun toQuiz(): NavDirections = ActionOnlyNavDirections(R.id.toQuiz)

    /**
     * These last actions belong to QazynaNavGraphDirections, so this class forwards the launcher
     * and returns that object's result unchanged.
     */
    public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        QazynaNavGraphDirections.toBottomSheet(launcher)

    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        QazynaNavGraphDirections.toBrowserFragment(launcher)

    /**
     * Forwards a possibly null launcher; how null is packed is decided by
     * QazynaNavGraphDirections.
     */
    public fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null): NavDirections =
        QazynaNavGraphDirections.toGameCenterBrowserFragment(launcher)
  }
}
