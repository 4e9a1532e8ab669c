/*
 * Holds seven composable lambdas for the mute-category bottom sheet as static singletons. Each one
 * is built once, when the class initialises, and every caller then gets that same instance back.
 * The static block wraps each anonymous function with composableLambdaInstance under a fixed key,
 * stores it in a private field, and the matching getter hands it out. Three lambdas draw a small
 * icon with no background for the day, week or month option. Three fill a right-icon slot and draw
 * nothing. One renders MuteCategoryBottomSheetScreen with a remembered handler that ignores every
 * action.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults;
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground;
import kz.zalvafen.core.ui.compose.widget.icon.IconWidgetKt;
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize;
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults;
import kz.zalvafen.push.notification.R;

/**
 * ComposableSingletons object для кэширования Composable лямбд.
 * Используется компилятором Compose для оптимизации recomposition.
 */
public final class ComposableSingletons$MuteCategoryBottomSheetScreenKt {
   /**
    * Shared instance through which callers reach the getters; the lambdas live in static fields,
    * so any instance would see the same values.
    */
   public static final ComposableSingletons$MuteCategoryBottomSheetScreenKt INSTANCE = new ComposableSingletons$MuteCategoryBottomSheetScreenKt();
   /**
    * Each field below is assigned once in the static block and is not reassigned anywhere in this
    * class, so its getter returns the same object on every call.
    */
   private static Function2<Composer, Integer, Unit> previewLambda;
   /**
    * Start-content slot lambdas take the StartContent receiver first, then the composer and the
    * change flags.
    */
   private static Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> dayIconLambda;
   private static Function3<RightIconWrapperDefaults, Composer, Integer, Unit> dayRightIconLambda;
   private static Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> weekIconLambda;
   private static Function3<RightIconWrapperDefaults, Composer, Integer, Unit> weekRightIconLambda;
   private static Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> monthIconLambda;
   private static Function3<RightIconWrapperDefaults, Composer, Integer, Unit> monthRightIconLambda;

   /**
    * Getters only read the static fields, so a caller that uses one during composition reuses the
    * cached lambda instead of allocating a new one on each recomposition.
    */
   public final Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> getDayIconLambda$push_notification_release() {
      return dayIconLambda;
   }

   public final Function3<RightIconWrapperDefaults, Composer, Integer, Unit> getDayRightIconLambda$push_notification_release() {
      return dayRightIconLambda;
   }

   public final Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> getWeekIconLambda$push_notification_release() {
      return weekIconLambda;
   }

   public final Function3<RightIconWrapperDefaults, Composer, Integer, Unit> getWeekRightIconLambda$push_notification_release() {
      return weekRightIconLambda;
   }

   public final Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit> getMonthIconLambda$push_notification_release() {
      return monthIconLambda;
   }

   public final Function3<RightIconWrapperDefaults, Composer, Integer, Unit> getMonthRightIconLambda$push_notification_release() {
      return monthRightIconLambda;
   }

   /**
    * The preview lambda has no receiver, so it takes only the composer and the change flags.
    */
   public final Function2<Composer, Integer, Unit> getPreviewLambda$push_notification_release() {
      return previewLambda;
   }

   static {
      // Preview wrapper: the key passed first identifies this lambda to the Compose runtime across
      // recompositions, and the same key is passed to traceEventStart below so trace events line
      // up with this lambda.
      previewLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-1282383584, false, (Function2)(new Function2<Composer, Integer, Unit>() {
         public final Unit invoke(Composer $composer, Integer $changed) {
            // Records source markers for tooling; the string is passed through as is and has no
            // effect on what is drawn.
            ComposerKt.sourceInformation($composer, "C141@5896L2,140@5842L67:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            // Skip check: the body runs unless $changed & 3 equals 2 and the composer is skipping.
            // For example, $changed = 2 gives 2 & 3 = 2, so a skipping composer jumps to the group
            // end, while $changed = 0 gives 0, so the body runs even while skipping.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
               // Trace start and end sit behind the same isTraceInProgress check, so a start is
               // only emitted when its matching end will be too.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1282383584, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$-1282383584.<anonymous> (MuteCategoryBottomSheetScreen.kt:140)");
               }

               // Opens a remember group that must be closed by sourceInformationMarkerEnd after
               // the remembered value is read; an unbalanced start leaves group bookkeeping out of
               // step.
               ComposerKt.sourceInformationMarkerStart($composer, 284991778, "CC(remember):MuteCategoryBottomSheetScreen.kt#9igjgp");
               Object rememberedAction = $composer.rememberedValue();
               // On first composition the slot holds the Empty sentinel, so the handler is created
               // and stored. Later recompositions find the stored handler and reuse it, keeping
               // onAction the same instance across passes.
               if (rememberedAction == Composer.Companion.getEmpty()) {
                  rememberedAction = (Function1<MuteCategoryBottomSheetAction, Unit>) it -> {
                     // Throws on a null action, then drops it, so this handler does nothing for
                     // any action it receives.
                     Intrinsics.checkNotNullParameter(it, "it");
                     return Unit.INSTANCE;
                  };
                  $composer.updateRememberedValue(rememberedAction);
               }

               // rememberedValue returns Object, so the stored handler is cast back to Function1
               // before use.
               Function1 onAction = (Function1)rememberedAction;
               ComposerKt.sourceInformationMarkerEnd($composer);
               // Renders the screen with the no-op handler, passing the literal 6 through as its
               // change flags.
               MuteCategoryBottomSheetScreenKt.MuteCategoryBottomSheetScreen(onAction, $composer, 6);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // Skipping leaves the content already emitted for this group in place.
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Day icon slot: it follows the same skip and trace pattern as the preview, under its own
      // key.
      dayIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1187036525, false, (Function3)(new Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit>() {
         public final Unit invoke(BaseDataWidgetDefaults.StartContent $this$RightIcon, Composer $composer, Integer $changed) {
            // checkNotNullParameter throws on a null receiver before anything is drawn.
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C64@2846L66,63@2796L252:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            // Skip check for slot lambdas: $changed = 16 gives 16 & 17 = 16, so a skipping
            // composer skips the body; $changed = 17 gives 17, so the body runs.
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1187036525, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$-1187036525.<anonymous> (MuteCategoryBottomSheetScreen.kt:63)");
               }

               // Loads the day drawable through painterResource in the current composition and
               // shows it at the small size with no background; the other optional parameters are
               // given null or false.
               IconWidgetKt.IconWidget(PainterResources_androidKt.painterResource(R.drawable.push_notifications_ic_disable_day, $composer, 0), (IconBackground) new IconBackground.NoBackground(NoBackgroundIconSize.Small), null, null, null, null, false, $composer, 0, 124);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Day right-icon slot: it passes the skip check and the tracing calls but emits no
      // composable content, so the slot it fills stays blank.
      dayRightIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-5440391, false, (Function3)(new Function3<RightIconWrapperDefaults, Composer, Integer, Unit>() {
         public final Unit invoke(RightIconWrapperDefaults $this$RightIcon, Composer $composer, Integer $changed) {
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-5440391, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$-5440391.<anonymous> (MuteCategoryBottomSheetScreen.kt:75)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Week icon slot: it is the same as the day slot except for its key, its source marker and
      // its drawable.
      weekIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-937553796, false, (Function3)(new Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit>() {
         public final Unit invoke(BaseDataWidgetDefaults.StartContent $this$RightIcon, Composer $composer, Integer $changed) {
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C90@3947L67,89@3897L253:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-937553796, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$-937553796.<anonymous> (MuteCategoryBottomSheetScreen.kt:89)");
               }

               // Uses the same widget settings as the day icon, so the three period icons differ
               // only in their image.
               IconWidgetKt.IconWidget(PainterResources_androidKt.painterResource(R.drawable.push_notifications_ic_disable_week, $composer, 0), (IconBackground) new IconBackground.NoBackground(NoBackgroundIconSize.Small), null, null, null, null, false, $composer, 0, 124);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Week right-icon slot, empty like the day one; its own key keeps it distinct from the other
      // empty slots in the runtime.
      weekRightIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(704964834, false, (Function3)(new Function3<RightIconWrapperDefaults, Composer, Integer, Unit>() {
         public final Unit invoke(RightIconWrapperDefaults $this$RightIcon, Composer $composer, Integer $changed) {
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(704964834, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$704964834.<anonymous> (MuteCategoryBottomSheetScreen.kt:101)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Month icon slot, built the same way as the day and week slots.
      monthIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1072136485, false, (Function3)(new Function3<BaseDataWidgetDefaults.StartContent, Composer, Integer, Unit>() {
         public final Unit invoke(BaseDataWidgetDefaults.StartContent $this$RightIcon, Composer $composer, Integer $changed) {
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C116@5052L68,115@5002L254:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1072136485, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$-1072136485.<anonymous> (MuteCategoryBottomSheetScreen.kt:115)");
               }

               // Shows the month drawable at the small size with no background, matching the other
               // two period icons.
               IconWidgetKt.IconWidget(PainterResources_androidKt.painterResource(R.drawable.push_notifications_ic_disable_month, $composer, 0), (IconBackground) new IconBackground.NoBackground(NoBackgroundIconSize.Small), null, null, null, null, false, $composer, 0, 124);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
      // Month right-icon slot, also empty. It is the last field the static block assigns, so by
      // the time class initialisation finishes, all seven fields hold their lambdas.
      monthRightIconLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(570382145, false, (Function3)(new Function3<RightIconWrapperDefaults, Composer, Integer, Unit>() {
         public final Unit invoke(RightIconWrapperDefaults $this$RightIcon, Composer $composer, Integer $changed) {
            Intrinsics.checkNotNullParameter($this$RightIcon, "$this$RightIcon");
            ComposerKt.sourceInformation($composer, "C:MuteCategoryBottomSheetScreen.kt#bbn0s3");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(570382145, $changed, -1, "kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.ComposableSingletons$MuteCategoryBottomSheetScreenKt.lambda$570382145.<anonymous> (MuteCategoryBottomSheetScreen.kt:127)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }));
   }
}
