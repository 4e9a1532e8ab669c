/*
 * Holds reusable composable lambdas for the auto-refill setup screen. They are a loading shimmer,
 * a banner body and a card icon built on receiver scopes, and two preview bodies that draw the
 * screen from mock state with a do-nothing action handler. Each lambda is created once through
 * composableLambdaInstance under a fixed key, so every composition gets the same instance. Each
 * one first decides from its change flags and the composer whether it may skip. It opens and
 * closes trace events only while tracing is running, and then draws.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets.AutoRefillSetupScreenShimmerWidget

internal object `ComposableSingletons$AutoRefillSetupScreenKt` {

    //region Shimmer

    internal val loadingShimmer: Function2<Composer, Int, Unit> = composableLambdaInstance(
      558836616,
      false,
      {
        composer: Composer, changed: Int ->
        sourceInformation(composer, "C99@4971L36:AutoRefillSetupScreen.kt#hkcpgu");
        // With no parameters to compare, the caller's flags decide on their own: when the low two
        // bits equal 0b10 and the composer is skipping, the earlier content is kept.
        if (changed and 0b0011 == 0b0010 && composer.skipping) {
          composer.skipToGroupEnd();
          return@composableLambdaInstance
        }
        // Start and end are guarded by the same check, so trace events stay paired and cost
        // nothing when tracing is off.
        if (isTraceInProgress()) {
          traceEventStart(
            558836616,
            changed,
            -1,
            "kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.ComposableSingletons\$AutoRefillSetupScreenKt.lambda\$558836616.<anonymous> (AutoRefillSetupScreen.kt:99)"
          )
        }
        // The shimmer is drawn with no change flags set.
        AutoRefillSetupScreenShimmerWidget(composer,
          0);
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    ) as Function2<Composer, Int, Unit>;

    //endregion

    //region Data

    internal val bannerData: Function3<BannerWrapperDefaults, Composer, Int, Unit> =
      composableLambdaInstance(374223702,
        false,
        {
          bannerWrapper: BannerWrapperDefaults, composer: Composer, changed: Int ->
          var dirty = changed
          sourceInformation(composer, "C365@14930L6:AutoRefillSetupScreen.kt#hkcpgu");
          // Records whether the receiver changed since the last composition
          if (dirty and 0b0110 == 0) {
            dirty = dirty or (if (composer.changed(bannerWrapper)) 0b0100 else 0b0010)
          }
          // The body runs unless the composer is skipping and the masked flags equal 0b10010. Any
          // other pattern, such as the receiver marked changed with 0b0100, draws again.
          if (!composer.skipping || dirty and 0b00010011 != 0b00010010) {
            if (isTraceInProgress()) {
              traceEventStart(
                374223702,
                dirty,
                -1,
                "kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.ComposableSingletons\$AutoRefillSetupScreenKt.lambda\$374223702.<anonymous> (AutoRefillSetupScreen.kt:365)"
              )
            }
            // The receiver's flag bits (0b1110) are shifted by 6 into 0b1110000000, the slot the
            // Data call reads for its receiver.
            bannerWrapper.Data(null,
              null,
              composer,
              (dirty shl 6) and 0b0000001110000000,
              3);
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }) as Function3<BannerWrapperDefaults, Composer, Int, Unit>;

    internal val cardIcon: Function3<BaseDataWidgetDefaults.StartContent, Composer, Int, Unit> =
      composableLambdaInstance(397609496,
        false,
        {
          startContent: BaseDataWidgetDefaults.StartContent, composer: Composer, changed: Int ->
          var dirty = changed
          sourceInformation(composer, "C555@22157L53,555@22142L69:AutoRefillSetupScreen.kt#hkcpgu");
          // Records whether the receiver changed since the last composition
          if (dirty and 0b0110 == 0) {
            dirty = dirty or (if (composer.changed(startContent)) 0b0100 else 0b0010)
          }
          if (!composer.skipping || dirty and 0b00010011 != 0b00010010) {
            if (isTraceInProgress()) {
              traceEventStart(
                397609496,
                dirty,
                -1,
                "kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.ComposableSingletons\$AutoRefillSetupScreenKt.lambda\$397609496.<anonymous> (AutoRefillSetupScreen.kt:555)"
              )
            }
            // The painter is looked up through the composer on each run. The receiver's flag bits
            // are shifted by 9 into 0b0001110000000000 for the Icon call.
            startContent.Icon(painterResource(R.drawable.ic_mfs_credit_card_new_v2,
              composer,
              0),
              null,
              null,
              composer,
              dirty shl 9 and 0b0001110000000000,
              6);
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }) as Function3<BaseDataWidgetDefaults.StartContent, Composer, Int, Unit>;

    //endregion

    //region Previews

    internal val tele2PreviewContent: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1818212457, false, { composer: Composer, changed: Int ->
        sourceInformation(composer, "C632@25281L2,632@25223L61:AutoRefillSetupScreen.kt#hkcpgu");
        if (changed and 0b0011 == 0b0010 && composer.skipping) {
          composer.skipToGroupEnd();
          return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
          traceEventStart(
            -1818212457,
            changed,
            -1,
            "kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.ComposableSingletons\$AutoRefillSetupScreenKt.lambda\$-1818212457.<anonymous> (AutoRefillSetupScreen.kt:632)"
          )
        }
        // The mock state is rebuilt on every run of this body and is not remembered.
        val state = mockUiState()
        sourceInformationMarkerStart(composer, 749520473, "CC(remember):AutoRefillSetupScreen.kt#9igjgp")
        var remembered = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a no-op handler is stored. Later
        // runs reuse it, which keeps onAction the same instance.
        if (remembered == Composer.Empty) {
          remembered = { _: AutoRefillSetupAction -> }
          composer.updateRememberedValue(remembered)
        }
        val onAction = remembered as (AutoRefillSetupAction) -> Unit
        sourceInformationMarkerEnd(composer)
        // The screen is drawn with the mock state, the remembered handler and no modifier.
        AutoRefillSetupScreen(state,
          onAction,
          modifier = null,
          composer,
          48,
          4);
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }) as Function2<Composer, Int, Unit>;

    /**
     * Same body as the preview above, with its own lambda key and remember-group key.
     */
    internal val talreviaPreviewContent: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1363786089, false, { composer: Composer, changed: Int ->
        sourceInformation(composer, "C640@25451L2,640@25393L61:AutoRefillSetupScreen.kt#hkcpgu");
        if (changed and 0b0011 == 0b0010 && composer.skipping) {
          composer.skipToGroupEnd();
          return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
          traceEventStart(
            -1363786089,
            changed,
            -1,
            "kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.ComposableSingletons\$AutoRefillSetupScreenKt.lambda\$-1363786089.<anonymous> (AutoRefillSetupScreen.kt:640)"
          )
        }
        val state = mockUiState()
        sourceInformationMarkerStart(composer, -633404071, "CC(remember):AutoRefillSetupScreen.kt#9igjgp")
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
          remembered = { _: AutoRefillSetupAction -> }
          composer.updateRememberedValue(remembered)
        }
        val onAction = remembered as (AutoRefillSetupAction) -> Unit
        sourceInformationMarkerEnd(composer)
        AutoRefillSetupScreen(state,
          onAction,
          modifier = null,
          composer,
          48,
          4);
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }) as Function2<Composer, Int, Unit>;

    //endregion
}
