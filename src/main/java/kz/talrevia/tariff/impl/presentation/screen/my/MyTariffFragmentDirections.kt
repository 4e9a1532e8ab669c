/*
 * Builds the navigation requests that lead away from the my-tariff screen, one per action id taken
 * from this module's R.id. Callers get them only through the companion factories. Each factory
 * returns either an argument-free ActionOnlyNavDirections or a private data class wrapping one
 * launcher object. A NavController takes the returned NavDirections, reads actionId to pick the
 * destination, and reads arguments to hand the launcher over under the key "launcher". No state is
 * shared between instances, and every arguments read builds a fresh Bundle, so any failure to pack
 * a launcher shows up at that read rather than when the direction is created.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.current.CurrentConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.MyTariffNavGraphDirections
import kz.talrevia.tariff.impl.R
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * The private constructor leaves the companion object as the only entry point. The nested classes
 * are private as well, so outside code sees only the NavDirections interface and cannot depend on
 * the concrete wrapper types.
 */
class MyTariffFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal launchers are equal and hash alike, so comparing
   * or deduplicating these directions relies on the launcher type's own equals.
   */
  private data class ToTariffList(
    val launcher: TariffListLauncher
  ) : NavDirections {
    /**
     * The id is matched against the navigation graph when navigation happens. If the current
     * destination has no action with this id, navigation fails at that point, not here.
     */
    override val actionId: Int = R.id.toTariffList

    override val arguments: Bundle
      /**
       * The casts below are written against the launcher's declared type, which may not visibly
       * implement Parcelable or Serializable. The suppression silences that warning, and the
       * branch conditions decide which cast actually runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is made on each access, so changing a returned Bundle does not affect what
        // a later read returns.
        val result = Bundle()
        // The test uses the declared class TariffListLauncher, not the runtime object, so the
        // branch is fixed by the type and not by a subclass instance. Parcelable is checked first,
        // so a type implementing both goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          // Java enums implement Serializable, so an enum launcher type lands in this branch,
          // which is why the message below accepts an Enum.
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // The exception is thrown from the getter, so it surfaces when navigation reads the
          // arguments, not when toTariffList creates the object.
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving destination must read the value back under the same "launcher" key, using
        // the getter that matches the branch taken.
        return result
      }
  }

  /**
   * This is the only wrapper whose launcher may be null. The default lets toServiceCatalog be
   * called with no argument.
   */
  private data class ToServiceCatalog(
    val launcher: ServiceCatalogLauncher? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toServiceCatalog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Because launcher is nullable, the casts target nullable types, so a null launcher is
        // stored as a null value under "launcher" instead of failing. For example,
        // toServiceCatalog() yields ToServiceCatalog(null), and the bundle then holds "launcher"
        // mapped to null.
        if (Parcelable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          // There is no else branch here, unlike the other wrappers. A launcher type that is
          // neither Parcelable nor Serializable produces a bundle without the "launcher" key
          // instead of an exception.
          result.putSerializable("launcher", this.launcher as Serializable?)
        }
        return result
      }
  }

  /**
   * Uses the same Parcelable-then-Serializable packing as ToTariffList, for a non-null
   * CurrentConditionsLauncher. A type that is neither throws only when arguments is read.
   */
  private data class ToCurrentConditionsScreen(
    val launcher: CurrentConditionsLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toCurrentConditionsScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CurrentConditionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps a non-null WiFiKeyEnteringLauncher for the toWiFiKeyEnteringScreen action, and packs it
   * by the same branch order, with the same failure on unsupported types.
   */
  private data class ToWiFiKeyEnteringScreen(
    val launcher: WiFiKeyEnteringLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toWiFiKeyEnteringScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(WiFiKeyEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a RouterMsisdnEnteringLauncher to the toRouterMsisdnEnteringScreen destination. The
   * class check depends only on the declared type, so every instance takes the same branch.
   */
  private data class ToRouterMsisdnEnteringScreen(
    val launcher: RouterMsisdnEnteringLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toRouterMsisdnEnteringScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the BalanceLauncher passed to toMfsBalancePage. The destination receives it under
   * "launcher" in whichever form its declared type allows.
   */
  private data class ToMfsBalancePage(
    val launcher: BalanceLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toMfsBalancePage

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BalanceLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BalanceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Passes a BrowserLauncher along the toBrowserScreen action. An unsupported launcher type throws
   * UnsupportedOperationException on the arguments read.
   */
  private data class ToBrowserScreen(
    val launcher: BrowserLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toBrowserScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the PaymentCalendarLauncher for toPaymentCalendar. Equality follows the launcher, as in
   * the other data classes here.
   */
  private data class ToPaymentCalendar(
    val launcher: PaymentCalendarLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toPaymentCalendar

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentCalendarLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCalendarLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentCalendarLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a BottomSheetLauncher for the toBottomSheetScreen action, packed Parcelable first,
   * then Serializable.
   */
  private data class ToBottomSheetScreen(
    val launcher: BottomSheetLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toBottomSheetScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the MyTariffResourceLauncher sent to the resource screen. Its arguments getter behaves
   * like ToTariffList's, including the exception on unsupported types.
   */
  private data class ToMyTariffResourceScreen(
    val launcher: MyTariffResourceLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toMyTariffResourceScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(MyTariffResourceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a RoamingTalreviaScreenLauncher along the toRoamingRepoTalrevia action.
   */
  private data class ToRoamingRepoTalrevia(
    val launcher: RoamingTalreviaScreenLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toRoamingRepoTalrevia

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the TumarStatisticBannerLauncher for the statistics bottom sheet. It is distinct from
   * ToTumarScreen, which takes a TumarShowStatisticLauncher and uses its own action id.
   */
  private data class ToTumarStatisticsBottomSheet(
    val launcher: TumarStatisticBannerLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toTumarStatisticsBottomSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TumarStatisticBannerLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Passes a TumarShowStatisticLauncher along the toTumarScreen action, under the same "launcher"
   * key as every other wrapper.
   */
  private data class ToTumarScreen(
    val launcher: TumarShowStatisticLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toTumarScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the SuccessLauncher to the toSuccessFragment destination, packed by the shared branch
   * order.
   */
  private data class ToSuccessFragment(
    val launcher: SuccessLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toSuccessFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the OfferLauncher for the toOffer action. A launcher type that is neither Parcelable nor
   * Serializable fails at the arguments read.
   */
  private data class ToOffer(
    val launcher: OfferLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toOffer

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(OfferLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a ResourceTransferMainLauncher along the toResourceTransfer action, using the same
   * packing as the other non-null wrappers.
   */
  private data class ToResourceTransfer(
    val launcher: ResourceTransferMainLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toResourceTransfer

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ResourceTransferMainLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These factories are the public surface. Each return type is the NavDirections interface, so
   * callers cannot tell an argument-free action from a launcher-carrying one.
   */
  companion object {
    /**
     * ActionOnlyNavDirections holds only the action id, and its arguments Bundle is empty.
     * Destinations reached this way receive no launcher, so they must not expect a "launcher"
     * entry.
     */
    fun toSharingDonor(): NavDirections = ActionOnlyNavDirections(R.id.toSharingDonor)

    fun toSharingRecipient(): NavDirections = ActionOnlyNavDirections(R.id.toSharingRecipient)

    /**
     * Factories that take a launcher only construct the wrapper. Nothing is checked or packed
     * until the NavController reads arguments.
     */
    fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    /**
     * An argument-free action, built the same way as toSharingDonor.
     */
    fun toRefillBalanceScreen(): NavDirections = ActionOnlyNavDirections(R.id.toRefillBalanceScreen)

    fun toPaymentCalendar(launcher: PaymentCalendarLauncher): NavDirections =
        ToPaymentCalendar(launcher)

    fun toMfsBalancePage(launcher: BalanceLauncher): NavDirections = ToMfsBalancePage(launcher)

    fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)

    fun toRoamingRepoTalrevia(launcher: RoamingTalreviaScreenLauncher): NavDirections =
        ToRoamingRepoTalrevia(launcher)

    fun toDetailingScreen(): NavDirections = ActionOnlyNavDirections(R.id.toDetailingScreen)

    fun toTariffList(launcher: TariffListLauncher): NavDirections = ToTariffList(launcher)

    /**
     * The default null is passed straight to ToServiceCatalog. Calling this with no argument still
     * yields a "launcher" entry holding null whenever ServiceCatalogLauncher is Parcelable or
     * Serializable.
     */
    fun toServiceCatalog(launcher: ServiceCatalogLauncher? = null): NavDirections =
        ToServiceCatalog(launcher)

    fun toCurrentConditionsScreen(launcher: CurrentConditionsLauncher): NavDirections =
        ToCurrentConditionsScreen(launcher)

    fun toWiFiKeyEnteringScreen(launcher: WiFiKeyEnteringLauncher): NavDirections =
        ToWiFiKeyEnteringScreen(launcher)

    fun toRouterMsisdnEnteringScreen(launcher: RouterMsisdnEnteringLauncher): NavDirections =
        ToRouterMsisdnEnteringScreen(launcher)

    /**
     * An argument-free action built with ActionOnlyNavDirections.
     */
    fun toAccountManagementScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toAccountManagementScreen)

    fun toAccountBindingScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toAccountBindingScreen)

    fun toMyTariffResourceScreen(launcher: MyTariffResourceLauncher): NavDirections =
        ToMyTariffResourceScreen(launcher)

    /**
     * Another argument-free action, whose destination is chosen by the id alone.
     */
    fun toSafeScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSafeScreen)

    fun toAlga(): NavDirections = ActionOnlyNavDirections(R.id.toAlga)

    fun toDailyPackScreen(): NavDirections = ActionOnlyNavDirections(R.id.toDailyPackScreen)

    fun toTvInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvInfoScreen)

    /**
     * Takes a TumarShowStatisticLauncher, not the banner launcher that
     * toTumarStatisticsBottomSheet expects.
     */
    fun toTumarScreen(launcher: TumarShowStatisticLauncher): NavDirections =
        ToTumarScreen(launcher)

    fun toTumarStatisticsBottomSheet(launcher: TumarStatisticBannerLauncher): NavDirections =
        ToTumarStatisticsBottomSheet(launcher)

    fun toSuccessFragment(launcher: SuccessLauncher): NavDirections = ToSuccessFragment(launcher)

    fun toTariffContractDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.toTariffContractDetails)

    fun toOffer(launcher: OfferLauncher): NavDirections = ToOffer(launcher)

    /**
     * This factory does not use a local wrapper. It delegates to MyTariffNavGraphDirections, so
     * its action id and argument packing come from that class and not from this one.
     */
    fun toMyTariffScreen(launcher: MyTariffLauncher): NavDirections =
        MyTariffNavGraphDirections.toMyTariffScreen(launcher)

    /**
     * Like the other launcher factories, this creates the wrapper without validating the launcher.
     * Packing happens on the arguments read.
     */
    fun toResourceTransfer(launcher: ResourceTransferMainLauncher): NavDirections =
        ToResourceTransfer(launcher)
  }
}
