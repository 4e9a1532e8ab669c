/*
 * Builds the navigation actions that leave the home screen. Each companion factory returns a
 * NavDirections that pairs an action id from R.id with whatever argument Bundle the target needs.
 * Factories that take no input return ActionOnlyNavDirections. Factories that take a launcher wrap
 * it in one of the private data classes below, and a third group forwards to AuthorizedDirections
 * so the shared authorized-level actions can be reached from here too. The wrappers hold only the
 * launcher and build the Bundle each time arguments is read, storing the launcher under the key
 * "launcher" after checking whether its declared type is Parcelable or Serializable. No state is
 * shared between calls, so the factories can be called in any order and any number of times.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceLauncher
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.more.api.presentation.screen.more.options.MoreOptionsBottomSheetLauncher
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.evtedor.talrevia.AuthorizedDirections
import kz.evtedor.talrevia.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher

/**
 * The private constructor leaves the companion as the only entry point, and since nothing holds
 * state, each factory call yields a new, independent direction object.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Every factory is declared to return the NavDirections interface, so callers never see the
   * private wrapper types or their fields. Replacing a wrapper with ActionOnlyNavDirections or a
   * delegated call therefore changes nothing at the call site.
   */
  companion object {

    /**
     * This is the only action here whose id follows the source_to_destination form rather than a
     * bare toX id. Like the other argument-free factories it returns ActionOnlyNavDirections,
     * whose arguments Bundle has no entries.
     */
    fun actionHomeFragmentToDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_detailsFragment)

    fun toHelp(): NavDirections = ActionOnlyNavDirections(R.id.toHelp)

    /**
     * Building this direction never inspects the launcher; the Parcelable or Serializable check
     * only runs when arguments is read on the returned object.
     */
    fun toRoamingRepoTalrevia(launcher: RoamingTalreviaScreenLauncher): NavDirections =
        ToRoamingRepoTalrevia(launcher)

    /**
     * This takes the roaming ServiceDetailLauncher brought in by the import at the top. The
     * service-catalogue type with the same simple name goes through toServiceDetail, which uses a
     * different wrapper and action id, so pick the factory by the launcher's package.
     */
    fun toRoamingServiceDetail(launcher: ServiceDetailLauncher): NavDirections =
        ToRoamingServiceDetail(launcher)

    fun toAlga(): NavDirections = ActionOnlyNavDirections(R.id.toAlga)

    /**
     * Argument-free: the destination behind R.id.toHomeInternetScreen receives an empty Bundle
     * from this path.
     */
    fun toHomeInternetScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHomeInternetScreen)

    /**
     * This factory and the next three take one required, non-null launcher and store it unchanged
     * in a wrapper whose action id matches the factory name.
     */
    fun toMyTariffScreen(launcher: MyTariffLauncher): NavDirections = ToMyTariffScreen(launcher)

    fun toPopupBottomSheet(launcher: PopupLauncher): NavDirections = ToPopupBottomSheet(launcher)

    fun toCommonBottomSheet(launcher: CommonBottomSheetLauncher): NavDirections =
        ToCommonBottomSheet(launcher)

    fun toBrowserFragment(launcher: BrowserLauncher): NavDirections = ToBrowserFragment(launcher)

    /**
     * Recipient and donor sharing are two separate argument-free action ids; neither passes any
     * data about the other side.
     */
    fun toSharingRecipient(): NavDirections = ActionOnlyNavDirections(R.id.toSharingRecipient)

    fun toSharingDonor(): NavDirections = ActionOnlyNavDirections(R.id.toSharingDonor)

    fun toTumarSecure(launcher: TumarShowStatisticLauncher): NavDirections =
        ToTumarSecure(launcher)

    fun toAboutAppScreen(): NavDirections = ActionOnlyNavDirections(R.id.toAboutAppScreen)

    /**
     * These three eshop factories carry no arguments, while toEshopStartPage further down is
     * delegated to AuthorizedDirections, so eshop routes are split between local and shared action
     * ids.
     */
    fun toEshopDevices(): NavDirections = ActionOnlyNavDirections(R.id.toEshopDevices)

    fun toEshopNumbers(): NavDirections = ActionOnlyNavDirections(R.id.toEshopNumbers)

    fun toEshopChangeEsim(): NavDirections = ActionOnlyNavDirections(R.id.toEshopChangeEsim)

    /**
     * This refill-balance route passes nothing, while toMfsBalanceNavGraph just below requires a
     * BalanceLauncher. The ids are distinct, so one cannot stand in for the other.
     */
    fun toMfsRefillBalanceNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.toMfsRefillBalanceNavGraph)

    /**
     * This is the only ChooseRefillLauncher route backed by a local wrapper.
     * toChooseRefillNavGraph and toMfsChooseRefillNavGraph send the same launcher type through
     * AuthorizedDirections under their own action ids.
     */
    fun toChooseRefillFragment(launcher: ChooseRefillLauncher): NavDirections =
        ToChooseRefillFragment(launcher)

    fun toMfsBalanceNavGraph(launcher: BalanceLauncher): NavDirections =
        ToMfsBalanceNavGraph(launcher)

    fun toWiFiKeyEnteringScreen(launcher: WiFiKeyEnteringLauncher): NavDirections =
        ToWiFiKeyEnteringScreen(launcher)

    fun toRouterMsisdnEnteringScreen(launcher: RouterMsisdnEnteringLauncher): NavDirections =
        ToRouterMsisdnEnteringScreen(launcher)

    /**
     * Promotions and international calls are plain action ids with no Bundle content.
     */
    fun toPromotions(): NavDirections = ActionOnlyNavDirections(R.id.toPromotions)

    fun toInterCalls(): NavDirections = ActionOnlyNavDirections(R.id.toInterCalls)

    /**
     * The factory and action are named for notifications, but the payload is a
     * PushCategoriesLauncher, and that exact type is what the destination has to unpack from
     * "launcher".
     */
    fun toNotifications(launcher: PushCategoriesLauncher): NavDirections =
        ToNotifications(launcher)

    fun toAddContactPhoneScreen(launcher: ContactPhoneLauncher): NavDirections =
        ToAddContactPhoneScreen(launcher)

    /**
     * Account management and account binding use separate argument-free ids, so neither target
     * screen receives account data through this class.
     */
    fun toAccountManagementScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toAccountManagementScreen)

    fun toAccountBindingScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toAccountBindingScreen)

    fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    fun toAppAdviceScreen(launcher: AdviceLauncher): NavDirections =
        ToAppAdviceScreen(launcher)

    /**
     * Argument-free route to R.id.toDailyPackScreen; no launcher exists for it in this file.
     */
    fun toDailyPackScreen(): NavDirections = ActionOnlyNavDirections(R.id.toDailyPackScreen)

    fun toAsyqOptionsScreen(launcher: AsyqOptionsLauncher): NavDirections =
        ToAsyqOptionsScreen(launcher)

    fun toHighlightsScreen(launcher: HighlightsLauncher): NavDirections =
        ToHighlightsScreen(launcher)

    fun toStories(launcher: StoriesLauncher): NavDirections = ToStories(launcher)

    /**
     * Argument-free route; the destination receives an empty Bundle.
     */
    fun toTvInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvInfoScreen)

    fun toPromoCode(launcher: PromoCodeLauncher): NavDirections = ToPromoCode(launcher)

    fun toPhoneRegistrationScreen(launcher: RegistrationLauncher): NavDirections =
        ToPhoneRegistrationScreen(launcher)

    fun toReferralProgram(): NavDirections = ActionOnlyNavDirections(R.id.toReferralProgram)

    /**
     * Both IMEI routes here are argument-free with distinct ids, and the caller decides which one
     * applies.
     */
    fun toImeiVerificationInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.toImeiVerificationInfo)

    fun toDeviceImeiScreen(): NavDirections = ActionOnlyNavDirections(R.id.toDeviceImeiScreen)

    fun toOfferDetailsScreen(launcher: DetailsLauncher): NavDirections =
        ToOfferDetailsScreen(launcher)

    /**
     * Among the factories backed by a local wrapper, this is the only one whose launcher may be
     * omitted. With the default null, the wrapper still writes the key (see ToServiceCatalog), so
     * the destination must handle a null launcher.
     */
    fun toServiceCatalog(launcher: ServiceCatalogLauncher? = null): NavDirections =
        ToServiceCatalog(launcher)

    fun toServiceList(launcher: ServiceListLauncher): NavDirections = ToServiceList(launcher)

    /**
     * The parameter is fully qualified because the simple name ServiceDetailLauncher is already
     * bound to the roaming type by the imports, and the wrapper repeats the qualified name for the
     * same reason.
     */
    fun toServiceDetail(
      launcher: kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
    ): NavDirections =
        ToServiceDetail(launcher)

    fun toResourceTransferScreen(launcher: ResourceTransferMainLauncher): NavDirections =
        ToResourceTransferScreen(launcher)

    fun toMoreOptionsBottomSheet(launcher: MoreOptionsBottomSheetLauncher): NavDirections =
        ToMoreOptionsBottomSheet(launcher)

    /**
     * This is the last factory backed by a local wrapper. Every factory from toQuiz onward returns
     * whatever AuthorizedDirections builds, so their action ids and Bundle layout are defined
     * there, not here.
     */
    fun toFaq(launcher: FaqCategoriesLauncher): NavDirections = ToFaq(launcher)

    /**
     * Forwarding keeps one definition of each shared action, so the home screen and other
     * authorized screens navigate with identical directions.
     */
    fun toQuiz(): NavDirections = AuthorizedDirections.toQuiz()

    /**
     * The launcher is passed through unchanged, and whether it must be Parcelable or Serializable
     * is decided by AuthorizedDirections, not by the checks in this file.
     */
    fun toEcosystemSubscription(launcher: EcosystemSubLauncher): NavDirections =
        AuthorizedDirections.toEcosystemSubscription(launcher)

    fun toEshopStartPage(): NavDirections = AuthorizedDirections.toEshopStartPage()

    fun toChooseRefillNavGraph(launcher: ChooseRefillLauncher): NavDirections =
        AuthorizedDirections.toChooseRefillNavGraph(launcher)

    /**
     * The trust routes are split: options and payment forward a launcher, while
     * toTrustGigabytesNavGraph forwards nothing.
     */
    fun toTrustOptionsNavGraph(launcher: TrustOptionsLauncher): NavDirections =
        AuthorizedDirections.toTrustOptionsNavGraph(launcher)

    fun toTrustPaymentFragment(launcher: TrustPaymentLauncher): NavDirections =
        AuthorizedDirections.toTrustPaymentFragment(launcher)

    fun toTrustGigabytesNavGraph(): NavDirections =
        AuthorizedDirections.toTrustGigabytesNavGraph()

    fun toMfsCreditBrokerNavGraph(): NavDirections =
        AuthorizedDirections.toMfsCreditBrokerNavGraph()

    fun toPhoneTransferFragment(launcher: PhoneTransferLauncher): NavDirections =
        AuthorizedDirections.toPhoneTransferFragment(launcher)

    /**
     * Parking and phone transfer, like the other delegated finance routes, take their launcher
     * types from the finance api package and pass them straight through.
     */
    fun toParkingFragment(launcher: ParkingLauncher): NavDirections =
        AuthorizedDirections.toParkingFragment(launcher)

    fun toIdentificationNavGraph(launcher: IdentificationFaqLauncher): NavDirections =
        AuthorizedDirections.toIdentificationNavGraph(launcher)

    /**
     * The nullable default mirrors toServiceCatalog, but here the null is handed to
     * AuthorizedDirections, and what ends up in the Bundle is decided there.
     */
    fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null): NavDirections =
        AuthorizedDirections.toGameCenterBrowserFragment(launcher)

    fun toSimToCardFragment(): NavDirections = AuthorizedDirections.toSimToCardFragment()

    fun toInsuranceTabsFragment(launcher: InsuranceTabsLauncher): NavDirections =
        AuthorizedDirections.toInsuranceTabsFragment(launcher)

    /**
     * Delegated, argument-free route; nothing from the home screen is passed to the QR scanner
     * here.
     */
    fun toScanQrFragment(): NavDirections = AuthorizedDirections.toScanQrFragment()

    fun toPaymentFragment(launcher: PaymentLauncher): NavDirections =
        AuthorizedDirections.toPaymentFragment(launcher)

    fun toSettingsCategoriesScreen(): NavDirections =
        AuthorizedDirections.toSettingsCategoriesScreen()

    /**
     * Three refill graphs here are delegated without arguments, and toMfsChooseRefillNavGraph
     * takes a launcher. Together with toMfsRefillBalanceNavGraph above, these are separate ids and
     * not interchangeable.
     */
    fun toMfsRefillNavGraph(): NavDirections = AuthorizedDirections.toMfsRefillNavGraph()

    fun toMfsAutoRefillNavGraph(): NavDirections = AuthorizedDirections.toMfsAutoRefillNavGraph()

    fun toMfsRefillServiceNavGraph(): NavDirections =
        AuthorizedDirections.toMfsRefillServiceNavGraph()

    fun toMfsChooseRefillNavGraph(launcher: ChooseRefillLauncher): NavDirections =
        AuthorizedDirections.toMfsChooseRefillNavGraph(launcher)

    fun toTechWindowScreen(): NavDirections = AuthorizedDirections.toTechWindowScreen()

    fun toMfsCreditCarNavGraph(): NavDirections = AuthorizedDirections.toMfsCreditCarNavGraph()
  }

  /**
   * Each wrapper is a private data class whose only constructor property is the launcher, so
   * equals and hashCode compare the launcher alone. actionId is a body property and takes no part
   * in equality, though it is fixed for each class.
   */
  private data class ToRoamingRepoTalrevia(
    val launcher: RoamingTalreviaScreenLauncher,
  ) : NavDirections {
    /**
     * The action id is fixed for the class. The navigation graph must define an action with this
     * id reachable from the current destination for the direction to be usable.
     */
    override val actionId: Int = R.id.toRoamingRepoTalrevia

    /**
     * Declared with a getter rather than an initializer, so a new Bundle is built on every read
     * and changes made to one returned Bundle do not carry over to the next.
     */
    override val arguments: Bundle
      /**
       * The suppression covers the two casts in this getter. Each cast runs only inside the branch
       * whose reflective check has shown the declared launcher type to be a subtype of the cast
       * target, so it cannot fail at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test is made on the declared class object, not on the runtime class of
        // this.launcher. If RoamingTalreviaScreenLauncher does not itself extend Parcelable, an
        // instance that implements Parcelable still skips this branch. Because the class is fixed,
        // every read takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          // The value goes under the literal key "launcher", which must match the argument name
          // the destination reads.
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is thrown when arguments is read at navigation time, not when the direction is
          // built. toRoamingRepoTalrevia therefore succeeds even for an unusable launcher type.
          throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly one entry. Unlike ToServiceCatalog, no path here
        // returns an empty Bundle.
        return result
      }
  }

  /**
   * Same packing as ToRoamingRepoTalrevia, for the roaming ServiceDetailLauncher. ToServiceDetail
   * takes a different type under a different action id, so the two wrappers are not
   * interchangeable.
   */
  private data class ToRoamingServiceDetail(
    val launcher: ServiceDetailLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toRoamingServiceDetail

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // The message uses java.name, which gives the fully qualified class name and so points
          // directly at the launcher type that needs one of the two interfaces.
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Because equality is by launcher, two directions built from equal MyTariffLauncher values
   * compare equal even when created separately.
   */
  private data class ToMyTariffScreen(
    val launcher: MyTariffLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toMyTariffScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This pairs R.id.toPopupBottomSheet with a PopupLauncher, using the same packing rules as
   * ToRoamingRepoTalrevia.
   */
  private data class ToPopupBottomSheet(
    val launcher: PopupLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toPopupBottomSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PopupLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is different from ToBottomSheetScreen further down, which takes the BottomSheetLauncher
   * type from another package and targets R.id.toBottomSheetScreen.
   */
  private data class ToCommonBottomSheet(
    val launcher: CommonBottomSheetLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toCommonBottomSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Worked trace: toBrowserFragment(l) returns ToBrowserFragment(l). Reading arguments checks
   * BrowserLauncher's class, and if that class extends Parcelable, the Bundle holds the single
   * entry "launcher" -> l under actionId R.id.toBrowserFragment.
   */
  private data class ToBrowserFragment(
    val launcher: BrowserLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toBrowserFragment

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
   * This pairs R.id.toTumarSecure with a TumarShowStatisticLauncher. Renaming either side requires
   * matching changes in the navigation graph and in the destination that reads "launcher".
   */
  private data class ToTumarSecure(
    val launcher: TumarShowStatisticLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toTumarSecure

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
   * The launcher type is shared with two delegated routes, but this wrapper alone decides how it
   * is packed for R.id.toChooseRefillFragment.
   */
  private data class ToChooseRefillFragment(
    val launcher: ChooseRefillLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toChooseRefillFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ChooseRefillLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike toMfsRefillBalanceNavGraph, this path carries an argument, so its Bundle is never empty
   * once the type check passes.
   */
  private data class ToMfsBalanceNavGraph(
    val launcher: BalanceLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toMfsBalanceNavGraph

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
   * This wrapper and ToRouterMsisdnEnteringScreen differ only in launcher type and action id, so
   * each destination receives its own type under the same key.
   */
  private data class ToWiFiKeyEnteringScreen(
    val launcher: WiFiKeyEnteringLauncher,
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
   * The router MSISDN launcher follows the same rules: a declared type that is neither Parcelable
   * nor Serializable makes every read of arguments throw.
   */
  private data class ToRouterMsisdnEnteringScreen(
    val launcher: RouterMsisdnEnteringLauncher,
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

  private data class ToNotifications(
    val launcher: PushCategoriesLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toNotifications

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PushCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Trace of the second branch: if ContactPhoneLauncher were an enum with a constant X, the
   * Parcelable check fails, the Serializable check passes and X is stored via putSerializable. A
   * plain class implementing neither interface reaches the throw instead.
   */
  private data class ToAddContactPhoneScreen(
    val launcher: ContactPhoneLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toAddContactPhoneScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the BottomSheetLauncher from the common bottomsheet package under
   * R.id.toBottomSheetScreen.
   */
  private data class ToBottomSheetScreen(
    val launcher: BottomSheetLauncher,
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
   * Wraps an AdviceLauncher; the check and the cast both refer to AdviceLauncher, so changing the
   * parameter type requires updating all three places in the getter together.
   */
  private data class ToAppAdviceScreen(
    val launcher: AdviceLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toAppAdviceScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AdviceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps an AsyqOptionsLauncher; as elsewhere, it is the declared type, not the runtime object,
   * that picks the branch.
   */
  private data class ToAsyqOptionsScreen(
    val launcher: AsyqOptionsLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toAsyqOptionsScreen

    override val arguments: Bundle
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

  private data class ToHighlightsScreen(
    val launcher: HighlightsLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toHighlightsScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HighlightsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HighlightsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(HighlightsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * ToStories and ToHighlightsScreen above both hold a single launcher and both use the key
   * "launcher", so their destinations cannot tell them apart by key, only by action id.
   */
  private data class ToStories(
    val launcher: StoriesLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toStories

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(StoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps a PromoCodeLauncher for R.id.toPromoCode with the same one-entry Bundle layout.
   */
  private data class ToPromoCode(
    val launcher: PromoCodeLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toPromoCode

    override val arguments: Bundle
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
   * Wraps a RegistrationLauncher; a registration type that is neither Parcelable nor Serializable
   * fails at navigation time rather than at the factory call.
   */
  private data class ToPhoneRegistrationScreen(
    val launcher: RegistrationLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toPhoneRegistrationScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegistrationLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RegistrationLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The launcher type here is DetailsLauncher from the gamification offers package, under the
   * action id R.id.toOfferDetailsScreen.
   */
  private data class ToOfferDetailsScreen(
    val launcher: DetailsLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferDetailsScreen

    override val arguments: Bundle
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
   * This wrapper differs from all the others. The launcher is nullable with a default, the casts
   * target nullable types so a null passes through, and there is no else branch, so an unusable
   * type yields an empty Bundle instead of an exception.
   */
  private data class ToServiceCatalog(
    val launcher: ServiceCatalogLauncher? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toServiceCatalog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          // With a null launcher, the cast to Parcelable? succeeds and putParcelable receives
          // null. The key is then present with a null value, so the reading side has to treat null
          // as no launcher.
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        }
        // Worked example: toServiceCatalog() produces ToServiceCatalog(null). If
        // ServiceCatalogLauncher extends Parcelable, arguments is {"launcher": null}. If it
        // extends neither interface, arguments is an empty Bundle and nothing throws.
        return result
      }
  }

  /**
   * Unlike the catalog wrapper, the service list launcher is required and an unusable type throws.
   */
  private data class ToServiceList(
    val launcher: ServiceListLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toServiceList

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the service-catalogue detail wrapper. Its launcher type is spelled out in full
   * throughout, because the short name refers to the roaming type in this file.
   */
  private data class ToServiceDetail(
    val launcher: kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toServiceDetail

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The reflective check uses the same fully qualified class, so whether putParcelable or
        // putSerializable is used depends on this type, not on the roaming one.
        if (Parcelable::class.java.isAssignableFrom(
              kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
              kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(
              kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps a ResourceTransferMainLauncher for R.id.toResourceTransferScreen using the same check
   * order as the other wrappers.
   */
  private data class ToResourceTransferScreen(
    val launcher: ResourceTransferMainLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toResourceTransferScreen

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
   * Wraps the more-options launcher; a bottom sheet target receives it under "launcher" like any
   * other destination.
   */
  private data class ToMoreOptionsBottomSheet(
    val launcher: MoreOptionsBottomSheetLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toMoreOptionsBottomSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MoreOptionsBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreOptionsBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(MoreOptionsBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the final wrapper. A new launcher-taking action added here needs its own data class
   * with its own R.id, the same "launcher" key and the same check order, or the destination will
   * not find its argument.
   */
  private data class ToFaq(
    val launcher: FaqCategoriesLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toFaq

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(FaqCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached only when FaqCategoriesLauncher's declared type has passed one of the two
        // checks.
        return result
      }
  }
}
