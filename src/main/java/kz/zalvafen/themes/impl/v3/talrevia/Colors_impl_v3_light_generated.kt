/*
 * Builds one light-mode color table as a single immutable object. Each override parses a six-digit
 * hex string with android.graphics.Color.parseColor into an ARGB Int and wraps it in a Compose
 * Color. The object is created once, when colorV3Light is first read, and every property is a
 * stored value from then on, so reading a color never parses again. Entries fall into
 * per-component groups, twelve ten-step hue ramps plus a thirteen-step gray ramp under the
 * coreTeleportColor prefix, and general background, text, border and icon groups. No entry reads
 * another, and shared colors are repeated as identical literals, so changing one entry leaves
 * every other entry with that literal as it was.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.ColorV3

/**
 * The property's type is not written out. Because colorV3Light is public and is initialized with
 * an anonymous object, Kotlin exposes it as its single supertype ColorV3, so callers can reach
 * only members declared there. As a top-level val it is set in the static initializer of this
 * file's facade class, which the JVM runs once, under its class-init lock, on first access. The
 * Suppress annotation only silences the named inspections and has no effect at runtime.
 */
@Suppress("unused", "LocalVariableName")
val colorV3Light =
    object : ColorV3 {
        // Worked example for every entry: parseColor("#e73389") reads six hex digits as RRGGBB and
        // sets alpha to 0xFF, giving the Int 0xFFE73389 (red 231, green 51, blue 137). Color(Int)
        // then reads that Int as ARGB in sRGB. Each string in this object has six digits, so every
        // color here is fully opaque. The same literal reappears in coreTeleportColorMagenta6 and
        // in many accent, selected and active entries below, and these must be edited together to
        // stay in step.
        override val brandColor600 =
            Color(android.graphics.Color.parseColor("#e73389"))
        // Same literal as coreTeleportColorMagenta7 (red 196, green 43, blue 116, darker than the
        // 600 value in every channel). It is repeated below for buttonPrimaryBackgroundPressed and
        // backgroundAccentDefaultPressed.
        override val brandColor700 =
            Color(android.graphics.Color.parseColor("#c42b74"))
        // Identical to brandColor600, but as a separate literal it will not follow a change made
        // to that entry.
        override val brandColorAccent =
            Color(android.graphics.Color.parseColor("#e73389"))
        // Primary button: the default and loading backgrounds hold the same value, so the loading
        // state is not told apart by background color.
        override val buttonPrimaryBackgroundDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The pressed background is the brandColor700 literal, one ramp step darker than the
        // default.
        override val buttonPrimaryBackgroundPressed =
            Color(android.graphics.Color.parseColor("#c42b74"))
        override val buttonPrimaryBackgroundLoading =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The disabled background is Gray3 (241, 241, 241), paired with buttonPrimaryTextDisabled
        // at Gray5 (196, 197, 197). The disabled button therefore replaces the white-on-accent
        // contrast of the default state with gray on light gray.
        override val buttonPrimaryBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val buttonPrimaryTextDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val buttonPrimaryTextPressed =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val buttonPrimaryTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // Matches the white primary text, so the loading icon sits on the same accent background
        // as the label does.
        override val buttonPrimaryIconLoading =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // Secondary button: the default, loading and disabled backgrounds are all the same Gray3
        // literal, and only pressed (Gray4, 219, 220, 220) changes. The disabled state is
        // therefore marked only by buttonSecondaryTextDisabled being Gray5 instead of the Gray12
        // default text.
        override val buttonSecondaryBackgroundDefault =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val buttonSecondaryBackgroundPressed =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        override val buttonSecondaryBackgroundLoading =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val buttonSecondaryBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val buttonSecondaryTextDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        override val buttonSecondaryTextPressed =
            Color(android.graphics.Color.parseColor("#121517"))
        override val buttonSecondaryTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val buttonSecondaryIconLoading =
            Color(android.graphics.Color.parseColor("#121517"))
        // The tertiary group has no default or loading background entry in this object, only
        // pressed (Gray4) and disabled (Gray3). Its text and icon values repeat those of the
        // secondary button.
        override val buttonTertiaryBackgroundPressed =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        override val buttonTertiaryBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val buttonTertiaryTextDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        override val buttonTertiaryTextPressed =
            Color(android.graphics.Color.parseColor("#121517"))
        override val buttonTertiaryTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val buttonTertiaryIconLoading =
            Color(android.graphics.Color.parseColor("#121517"))
        // Small buttons define only default and disabled states, with no pressed or loading
        // entries. Each value equals the matching large primary or secondary button entry.
        override val smallButtonPrimaryBackgroundDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val smallButtonPrimaryBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val smallButtonPrimaryTextDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val smallButtonPrimaryTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val smallButtonSecondaryBackgroundDefault =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val smallButtonSecondaryBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val smallButtonSecondaryTextDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        override val smallButtonSecondaryTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // The link variant has text entries but no background entry. Its default text uses the
        // brand literal and its disabled text the shared Gray5 disabled color.
        override val smallButtonLinkTextDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val smallButtonLinkTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val buttonGroupBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // The negative alert background is coreTeleportColorRed5 (239, 46, 80), lighter in every
        // channel than the Red6 (236, 0, 42) used for negative text and error borders. The title,
        // action and icon on it are white.
        override val alertViewNegativeBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ef2e50"))
        override val alertViewNegativeTextTitle =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val alertViewNegativeTextAction =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val alertViewNegativeIconDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // The warning alert follows the same pattern with coreTeleportColorOrange5 and white
        // content. The same background literal is repeated in snackbarBackgroundWarning and
        // backgroundWarningDefault.
        override val alertViewWarningBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ff8e2e"))
        override val alertViewWarningTextTitle =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val alertViewWarningTextAction =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val alertViewWarningIconDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // The info alert reverses the pairing: a very light background (coreTeleportColorBlue1,
        // 230, 246, 255) with Gray12 content. Unlike the negative and warning variants, its title,
        // action and icon are dark.
        override val alertViewInfoBackgroundDefault =
            Color(android.graphics.Color.parseColor("#e6f6ff"))
        override val alertViewInfoTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val alertViewInfoTextAction =
            Color(android.graphics.Color.parseColor("#121517"))
        override val alertViewInfoIconDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        // Badge backgrounds use step 1 of a hue ramp, and the matching text and icon use step 6.
        // Yellow is the exception: its text and icon use step 7 against a step-1 background. For
        // example, badgeBackgroundBlue is Blue1 (230, 246, 255) and badgeTextBlue is Blue6 (0,
        // 166, 255).
        override val badgeBackgroundBlue =
            Color(android.graphics.Color.parseColor("#e6f6ff"))
        override val badgeBackgroundPurple =
            Color(android.graphics.Color.parseColor("#f9f0ff"))
        override val badgeBackgroundGreen =
            Color(android.graphics.Color.parseColor("#e7faed"))
        override val badgeBackgroundRed =
            Color(android.graphics.Color.parseColor("#fde6ea"))
        override val badgeBackgroundMagenta =
            Color(android.graphics.Color.parseColor("#fdebf3"))
        override val badgeBackgroundYellow =
            Color(android.graphics.Color.parseColor("#feffe6"))
        // YellowSolid breaks the light-background pattern: its background is the saturated
        // coreTeleportColorYellow6, and its text and icon are Gray12 rather than a yellow step.
        override val badgeBackgroundYellowSolid =
            Color(android.graphics.Color.parseColor("#fadb14"))
        override val badgeBackgroundOrange =
            Color(android.graphics.Color.parseColor("#fff1e6"))
        override val badgeBackgroundCyan =
            Color(android.graphics.Color.parseColor("#e6fffb"))
        // The gray badge puts Gray3 behind Gray12 text and icon, the same pairing as the secondary
        // button.
        override val badgeBackgroundGray =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        // Badge text colors. Each value is repeated exactly by the badgeIcon entry of the same
        // name suffix further down.
        override val badgeTextBlue = Color(android.graphics.Color.parseColor("#00a6ff"))
        override val badgeTextPurple =
            Color(android.graphics.Color.parseColor("#722ed1"))
        override val badgeTextGreen = Color(android.graphics.Color.parseColor("#12d14e"))
        override val badgeTextRed = Color(android.graphics.Color.parseColor("#ec002a"))
        override val badgeTextMagenta =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val badgeTextYellow =
            Color(android.graphics.Color.parseColor("#d4b106"))
        override val badgeTextYellowSolid =
            Color(android.graphics.Color.parseColor("#121517"))
        override val badgeTextOrange =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val badgeTextCyan =
            Color(android.graphics.Color.parseColor("#13c2c2"))
        override val badgeTextGray =
            Color(android.graphics.Color.parseColor("#121517"))
        // Every badgeIcon value equals the badgeText value with the same suffix, across all ten
        // variants. Changing one without the other makes the icon and label colors differ within a
        // badge.
        override val badgeIconBlue = Color(android.graphics.Color.parseColor("#00a6ff"))
        override val badgeIconPurple =
            Color(android.graphics.Color.parseColor("#722ed1"))
        override val badgeIconGreen = Color(android.graphics.Color.parseColor("#12d14e"))
        override val badgeIconRed = Color(android.graphics.Color.parseColor("#ec002a"))
        override val badgeIconMagenta =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val badgeIconYellow =
            Color(android.graphics.Color.parseColor("#d4b106"))
        override val badgeIconYellowSolid =
            Color(android.graphics.Color.parseColor("#121517"))
        override val badgeIconOrange =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val badgeIconCyan =
            Color(android.graphics.Color.parseColor("#13c2c2"))
        override val badgeIconGray =
            Color(android.graphics.Color.parseColor("#121517"))
        // Chips: the unselected background is Gray2 and its Inverse variant is white. The selected
        // state switches to the brand literal, and the text and icon go from Gray12 to white.
        override val chipsBackgroundUnselected =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val chipsBackgroundUnselectedInverse =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val chipsBackgroundSelected =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val chipsTextUnselected =
            Color(android.graphics.Color.parseColor("#121517"))
        override val chipsTextSelected = Color(android.graphics.Color.parseColor("#ffffff"))
        override val chipsIconUnselected =
            Color(android.graphics.Color.parseColor("#121517"))
        override val chipsIconSelected = Color(android.graphics.Color.parseColor("#ffffff"))
        // Group titles use Gray12 and descriptions Gray7, the same split used by dataContent and
        // the input labels.
        override val chipsGroupTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val chipsGroupTextDescription =
            Color(android.graphics.Color.parseColor("#656768"))
        // The counter uses the Red6 literal shared with error text, required markers and negative
        // borders, with white text on it.
        override val counterBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val counterTextDefault = Color(android.graphics.Color.parseColor("#ffffff"))
        // Checkbox: when selected it has a brand fill with a white icon. Selected-disabled
        // switches both to the gray disabled pair, a Gray3 fill with a Gray5 icon.
        override val checkboxBackgroundSelected =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val checkboxBackgroundSelectedDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val checkboxIconSelected =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val checkboxIconSelectedDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // The unselected border is Gray5, and its disabled variant is the lighter Gray4 (219, 220,
        // 220 against 196, 197, 197).
        override val checkboxBorderUnselected =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val checkboxBorderUnselectedDisabled =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        // Data content: the title and title value share Gray12, while the subtitle, sub value and
        // description all share Gray7 (101, 103, 104).
        override val dataContentTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val dataContentTextTitleValue =
            Color(android.graphics.Color.parseColor("#121517"))
        override val dataContentTextSubTitle =
            Color(android.graphics.Color.parseColor("#656768"))
        override val dataContentTextSubValue =
            Color(android.graphics.Color.parseColor("#656768"))
        override val dataContentTextDescription =
            Color(android.graphics.Color.parseColor("#656768"))
        // Empty-state text matches resultStateTextTitle and resultStateTextSubTitle (Gray12 and
        // Gray9). Its icon is Gray6, the same value as resultStateIconLoading and radioUnselected.
        override val emptyStateTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val emptyStateTextSubTitle =
            Color(android.graphics.Color.parseColor("#36383a"))
        override val emptyStateIconDefault =
            Color(android.graphics.Color.parseColor("#949697"))
        // The icon view has a Gray2 default background and a white Inverted one, with the same
        // Gray12 icon on either.
        override val iconViewBackgroundDefault =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val iconViewBackgroundInverted =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val iconViewIconDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        // Input fields: every select entry below has the same value as the input entry with the
        // same suffix. The two kinds of field match only as long as both groups are edited
        // together.
        override val inputBackgroundDefault =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val inputBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val inputContentLabelDefault =
            Color(android.graphics.Color.parseColor("#656768"))
        // Required markers, error descriptions and the error border all share the Red6 literal.
        override val inputContentRequiredText =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val inputContentTextFill =
            Color(android.graphics.Color.parseColor("#121517"))
        // Disabled fill text, label, placeholder and icon all use Gray5, while the enabled label,
        // placeholder, description and word count share Gray7.
        override val inputContentTextFillDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val inputContentPlaceholder =
            Color(android.graphics.Color.parseColor("#656768"))
        override val inputContentLabelDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val inputContentPlaceholderDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val inputContentDescription =
            Color(android.graphics.Color.parseColor("#656768"))
        override val inputContentWordCount =
            Color(android.graphics.Color.parseColor("#656768"))
        override val inputContentDescriptionError =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val inputContentIcon = Color(android.graphics.Color.parseColor("#121517"))
        override val inputContentIconDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // The active border and the cursor both take the brand literal.
        override val inputBorderActive = Color(android.graphics.Color.parseColor("#e73389"))
        override val inputBorderError = Color(android.graphics.Color.parseColor("#ec002a"))
        override val inputBorderCursor = Color(android.graphics.Color.parseColor("#e73389"))
        // Select entries repeat the input values in the same order. This group has no active or
        // cursor border, only an error border.
        override val selectBackgroundDefault =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val selectBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val selectContentLabelDefault =
            Color(android.graphics.Color.parseColor("#656768"))
        override val selectContentRequiredText =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val selectContentTextFill =
            Color(android.graphics.Color.parseColor("#121517"))
        override val selectContentTextFillDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val selectContentPlaceholder =
            Color(android.graphics.Color.parseColor("#656768"))
        override val selectContentLabelDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val selectContentPlaceholderDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val selectContentDescription =
            Color(android.graphics.Color.parseColor("#656768"))
        override val selectContentWordCount =
            Color(android.graphics.Color.parseColor("#656768"))
        override val selectContentDescriptionError =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val selectContentIcon =
            Color(android.graphics.Color.parseColor("#121517"))
        override val selectContentIconDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val selectBorderError =
            Color(android.graphics.Color.parseColor("#ec002a"))
        // The progress bar track is Gray4 and drops to Gray3 when disabled.
        override val progressBarBackgroundDefault =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        override val progressBarBackgroundDisabled =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        // This fill holds #e73389, the same literal as brandColor600 and
        // coreTeleportColorMagenta6.
        override val progressBarBackgroundBarBlue =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The green fill is coreTeleportColorGreen7, the same literal as the success icon, the
        // success snackbar and positive text.
        override val progressBarBackgroundBarGreen =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val selectionWrapperTextDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // Result-state titles and subtitles repeat the empty-state pair, and each status icon
        // takes the matching status literal: Green7, Orange6, Red6, Blue6 or Gray6.
        override val resultStateTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val resultStateTextSubTitle =
            Color(android.graphics.Color.parseColor("#36383a"))
        override val resultStateIconSuccess =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val resultStateIconWarning =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val resultStateIconError =
            Color(android.graphics.Color.parseColor("#ec002a"))
        // The waiting and exchange icons share Blue6, so color does not tell these two states
        // apart.
        override val resultStateIconWaiting =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        override val resultStateIconLoading =
            Color(android.graphics.Color.parseColor("#949697"))
        override val resultStateIconExchange =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        // Snackbar backgrounds repeat the alert and general status literals: success Green7, error
        // Red5 and warning Orange5. Each has a white title, action and icon.
        override val snackbarBackgroundSuccess =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val snackbarBackgroundError =
            Color(android.graphics.Color.parseColor("#ef2e50"))
        override val snackbarBackgroundWarning =
            Color(android.graphics.Color.parseColor("#ff8e2e"))
        override val snackbarTextTitle =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val snackbarTextAction =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val snackbarIconDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // The divider is Gray5, the same value as borderBaseSecondary and
        // bottomSheetBackgroundGrabber.
        override val dividerBorderDefault =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // The bottom sheet surface is white, with a Gray5 grabber.
        override val bottomSheetBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val bottomSheetBackgroundGrabber =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // Radio: unselected is Gray6, disabled Gray5 and selected the brand literal. There is no
        // separate selected-disabled entry.
        override val radioUnselected =
            Color(android.graphics.Color.parseColor("#949697"))
        override val radioDisabled = Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val radioSelected = Color(android.graphics.Color.parseColor("#e73389"))
        // Story titles are white. The not-viewed ring uses the brand literal and the viewed ring
        // falls back to Gray5.
        override val storiesTextTitle =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val storiesBorderNotViewed =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val storiesBorderViewed =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // Balance card text is white for both the amount and the description. It sits over either
        // the brand background or the secondary background, which is coreTeleportColorBlue9 (0,
        // 95, 145).
        override val balanceCardTextAmount =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val balanceCardTextDescription =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val balanceCardBackgroundSecondary =
            Color(android.graphics.Color.parseColor("#005f91"))
        override val balanceCardBackgroundDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The table view's default background is white and its Inverse is Gray2, and bannerWrapper
        // uses the same pair. chipsBackgroundUnselectedInverse and iconViewBackgroundInverted are
        // white against a Gray2 base, so an inverse entry does not map to one fixed gray across
        // groups.
        override val tableViewBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val tableViewBackgroundInverse =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        // The ad banner puts Gray12 text on the Blue1 literal, the same background as the info
        // alert.
        override val adBannerTextDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        override val adBannerBackgroundDefault =
            Color(android.graphics.Color.parseColor("#e6f6ff"))
        // Product card: the discount text, the discount line and productCardTextMounth share
        // Gray7, while the price and title are Gray12.
        override val productCardTextDiscount =
            Color(android.graphics.Color.parseColor("#656768"))
        override val productCardTextPrice =
            Color(android.graphics.Color.parseColor("#121517"))
        override val productCardTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val productCardTextMounth =
            Color(android.graphics.Color.parseColor("#656768"))
        override val productCardBorderDiscountLine =
            Color(android.graphics.Color.parseColor("#656768"))
        // Tarif card: the title, resource, services and icon share Gray12 on a white card. The
        // description is Gray7, its error variant Red6 and its info variant the brand literal, and
        // a disabled resource falls to Gray5.
        override val tarifCardTextTitle =
            Color(android.graphics.Color.parseColor("#121517"))
        override val tarifCardTextResource =
            Color(android.graphics.Color.parseColor("#121517"))
        override val tarifCardTextDescriptionError =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val tarifCardTextDescription =
            Color(android.graphics.Color.parseColor("#656768"))
        override val tarifCardTextServices =
            Color(android.graphics.Color.parseColor("#121517"))
        override val tarifCardTextDescriptionInfo =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val tarifCardTextResourceDisabled =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val tarifCardBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val tarifCardIconDefault = Color(android.graphics.Color.parseColor("#121517"))
        override val bannerWrapperBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val bannerWrapperBackgroundInverse =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        // Tabs have a white background, a brand indicator and a Gray12 title. There are no
        // separate selected or unselected text entries.
        override val tabBackgroundDefault =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val tabBackgroundIndicator =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val tabTextTitle = Color(android.graphics.Color.parseColor("#121517"))
        // The switcher knob stays white when unselected, whether enabled or disabled. When
        // selected it is Green6 (18, 209, 78), and its disabled version is the lighter Green4
        // (106, 226, 143).
        override val switcherKnobUnselectedDisabled =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val switcherKnobUnselected =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val switcherKnobSelectedDisabled =
            Color(android.graphics.Color.parseColor("#6ae28f"))
        override val switcherKnobSelected =
            Color(android.graphics.Color.parseColor("#12d14e"))
        // The selected and selected-disabled tracks are both Green2, so among these entries only
        // the knob tells those two states apart. Unselected tracks use Gray5, or the lighter Gray4
        // when disabled.
        override val switcherBackgroundSelectedDisabled =
            Color(android.graphics.Color.parseColor("#c6f4d5"))
        override val switcherBackgroundUnselectedDisabled =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        override val switcherBackgroundUnselected =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val switcherBackgroundSelected =
            Color(android.graphics.Color.parseColor("#c6f4d5"))
        // Header titles use the same Gray12 literal as textBaseDefault.
        override val headerTextTitle = Color(android.graphics.Color.parseColor("#121517"))
        // Hue ramps start here. Each runs from its lightest value at step 1 to its darkest at step
        // 10; for example, Blue1 is (230, 246, 255) and Blue10 is (0, 75, 115). Entries elsewhere
        // copy these literals instead of reading these members, so editing a step does not reach
        // them.
        override val coreTeleportColorBlue1 =
            Color(android.graphics.Color.parseColor("#e6f6ff"))
        override val coreTeleportColorBlue2 =
            Color(android.graphics.Color.parseColor("#c2eaff"))
        override val coreTeleportColorBlue3 =
            Color(android.graphics.Color.parseColor("#91d9ff"))
        override val coreTeleportColorBlue4 =
            Color(android.graphics.Color.parseColor("#5ec7ff"))
        override val coreTeleportColorBlue5 =
            Color(android.graphics.Color.parseColor("#2eb6ff"))
        // Blue6 (0, 166, 255) is repeated for informative backgrounds, borders and icons, for blue
        // badge text and icon, and for the waiting and exchange result icons.
        override val coreTeleportColorBlue6 =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        override val coreTeleportColorBlue7 =
            Color(android.graphics.Color.parseColor("#008dd9"))
        override val coreTeleportColorBlue8 =
            Color(android.graphics.Color.parseColor("#0076b5"))
        // Blue9 is repeated only as balanceCardBackgroundSecondary.
        override val coreTeleportColorBlue9 =
            Color(android.graphics.Color.parseColor("#005f91"))
        override val coreTeleportColorBlue10 =
            Color(android.graphics.Color.parseColor("#004b73"))
        // In the purple ramp, only step 1 and step 6 are repeated elsewhere in this object, by the
        // purple badge background, text and icon.
        override val coreTeleportColorPurple1 =
            Color(android.graphics.Color.parseColor("#f9f0ff"))
        override val coreTeleportColorPurple2 =
            Color(android.graphics.Color.parseColor("#efdbff"))
        override val coreTeleportColorPurple3 =
            Color(android.graphics.Color.parseColor("#d3adf7"))
        override val coreTeleportColorPurple4 =
            Color(android.graphics.Color.parseColor("#b37feb"))
        override val coreTeleportColorPurple5 =
            Color(android.graphics.Color.parseColor("#9254de"))
        override val coreTeleportColorPurple6 =
            Color(android.graphics.Color.parseColor("#722ed1"))
        override val coreTeleportColorPurple7 =
            Color(android.graphics.Color.parseColor("#531dab"))
        override val coreTeleportColorPurple8 =
            Color(android.graphics.Color.parseColor("#391085"))
        override val coreTeleportColorPurple9 =
            Color(android.graphics.Color.parseColor("#22075e"))
        override val coreTeleportColorPurple10 =
            Color(android.graphics.Color.parseColor("#120338"))
        // In the cyan ramp, likewise, only steps 1 and 6 are repeated, by the cyan badge entries.
        override val coreTeleportColorCyan1 =
            Color(android.graphics.Color.parseColor("#e6fffb"))
        override val coreTeleportColorCyan2 =
            Color(android.graphics.Color.parseColor("#b5f5ec"))
        override val coreTeleportColorCyan3 =
            Color(android.graphics.Color.parseColor("#87e8de"))
        override val coreTeleportColorCyan4 =
            Color(android.graphics.Color.parseColor("#5cdbd3"))
        override val coreTeleportColorCyan5 =
            Color(android.graphics.Color.parseColor("#36cfc9"))
        override val coreTeleportColorCyan6 =
            Color(android.graphics.Color.parseColor("#13c2c2"))
        override val coreTeleportColorCyan7 =
            Color(android.graphics.Color.parseColor("#08979c"))
        override val coreTeleportColorCyan8 =
            Color(android.graphics.Color.parseColor("#006d75"))
        override val coreTeleportColorCyan9 =
            Color(android.graphics.Color.parseColor("#00474f"))
        override val coreTeleportColorCyan10 =
            Color(android.graphics.Color.parseColor("#002329"))
        // Green steps 1, 2, 4, 6 and 7 are repeated elsewhere: Green1 for the badge and positive
        // secondary backgrounds, Green2 for the switcher tracks, Green4 for the disabled knob,
        // Green6 for the badge, knob and positive border, and Green7 for success and positive text
        // and icon.
        override val coreTeleportColorGreen1 =
            Color(android.graphics.Color.parseColor("#e7faed"))
        override val coreTeleportColorGreen2 =
            Color(android.graphics.Color.parseColor("#c6f4d5"))
        override val coreTeleportColorGreen3 =
            Color(android.graphics.Color.parseColor("#99ebb3"))
        override val coreTeleportColorGreen4 =
            Color(android.graphics.Color.parseColor("#6ae28f"))
        override val coreTeleportColorGreen5 =
            Color(android.graphics.Color.parseColor("#3dd96e"))
        override val coreTeleportColorGreen6 =
            Color(android.graphics.Color.parseColor("#12d14e"))
        override val coreTeleportColorGreen7 =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val coreTeleportColorGreen8 =
            Color(android.graphics.Color.parseColor("#0d9437"))
        override val coreTeleportColorGreen9 =
            Color(android.graphics.Color.parseColor("#0a772c"))
        override val coreTeleportColorGreen10 =
            Color(android.graphics.Color.parseColor("#085e23"))
        // Magenta6 is the brand literal and Magenta7 the pressed literal. Magenta1 is repeated
        // only as the magenta badge background.
        override val coreTeleportColorMagenta1 =
            Color(android.graphics.Color.parseColor("#fdebf3"))
        override val coreTeleportColorMagenta2 =
            Color(android.graphics.Color.parseColor("#f9cee3"))
        override val coreTeleportColorMagenta3 =
            Color(android.graphics.Color.parseColor("#f5a7cc"))
        override val coreTeleportColorMagenta4 =
            Color(android.graphics.Color.parseColor("#f07eb5"))
        override val coreTeleportColorMagenta5 =
            Color(android.graphics.Color.parseColor("#eb589e"))
        override val coreTeleportColorMagenta6 =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val coreTeleportColorMagenta7 =
            Color(android.graphics.Color.parseColor("#c42b74"))
        override val coreTeleportColorMagenta8 =
            Color(android.graphics.Color.parseColor("#a42461"))
        override val coreTeleportColorMagenta9 =
            Color(android.graphics.Color.parseColor("#841d4e"))
        override val coreTeleportColorMagenta10 =
            Color(android.graphics.Color.parseColor("#68173e"))
        // Red1 is repeated for the badge and negative secondary backgrounds, Red5 for the alert,
        // snackbar and negative backgrounds, and Red6 for error text, borders, icons and the
        // counter.
        override val coreTeleportColorRed1 =
            Color(android.graphics.Color.parseColor("#fde6ea"))
        override val coreTeleportColorRed2 =
            Color(android.graphics.Color.parseColor("#fac2cc"))
        override val coreTeleportColorRed3 =
            Color(android.graphics.Color.parseColor("#f791a3"))
        override val coreTeleportColorRed4 =
            Color(android.graphics.Color.parseColor("#f35e79"))
        override val coreTeleportColorRed5 =
            Color(android.graphics.Color.parseColor("#ef2e50"))
        override val coreTeleportColorRed6 =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val coreTeleportColorRed7 =
            Color(android.graphics.Color.parseColor("#c90024"))
        override val coreTeleportColorRed8 =
            Color(android.graphics.Color.parseColor("#a8001e"))
        override val coreTeleportColorRed9 =
            Color(android.graphics.Color.parseColor("#870018"))
        override val coreTeleportColorRed10 =
            Color(android.graphics.Color.parseColor("#6a0013"))
        // Orange1 is repeated for the badge and warning secondary backgrounds, and Orange5 for the
        // warning alert, snackbar and background. Orange6 is repeated for warning text, icons and
        // borders and for orange badges.
        override val coreTeleportColorOrange1 =
            Color(android.graphics.Color.parseColor("#fff1e6"))
        override val coreTeleportColorOrange2 =
            Color(android.graphics.Color.parseColor("#ffdec2"))
        override val coreTeleportColorOrange3 =
            Color(android.graphics.Color.parseColor("#ffc491"))
        override val coreTeleportColorOrange4 =
            Color(android.graphics.Color.parseColor("#ffa85e"))
        override val coreTeleportColorOrange5 =
            Color(android.graphics.Color.parseColor("#ff8e2e"))
        override val coreTeleportColorOrange6 =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val coreTeleportColorOrange7 =
            Color(android.graphics.Color.parseColor("#d96300"))
        override val coreTeleportColorOrange8 =
            Color(android.graphics.Color.parseColor("#b55300"))
        override val coreTeleportColorOrange9 =
            Color(android.graphics.Color.parseColor("#914300"))
        override val coreTeleportColorOrange10 =
            Color(android.graphics.Color.parseColor("#733500"))
        // Yellow steps 1, 6 and 7 are repeated only by the yellow badge entries.
        override val coreTeleportColorYellow1 =
            Color(android.graphics.Color.parseColor("#feffe6"))
        override val coreTeleportColorYellow2 =
            Color(android.graphics.Color.parseColor("#ffffb8"))
        override val coreTeleportColorYellow3 =
            Color(android.graphics.Color.parseColor("#fffb8f"))
        override val coreTeleportColorYellow4 =
            Color(android.graphics.Color.parseColor("#fff566"))
        override val coreTeleportColorYellow5 =
            Color(android.graphics.Color.parseColor("#ffec3d"))
        override val coreTeleportColorYellow6 =
            Color(android.graphics.Color.parseColor("#fadb14"))
        override val coreTeleportColorYellow7 =
            Color(android.graphics.Color.parseColor("#d4b106"))
        override val coreTeleportColorYellow8 =
            Color(android.graphics.Color.parseColor("#ad8b00"))
        override val coreTeleportColorYellow9 =
            Color(android.graphics.Color.parseColor("#876800"))
        override val coreTeleportColorYellow10 =
            Color(android.graphics.Color.parseColor("#614700"))
        // Volcano, Geekblue, Lime and Gold ramps: no other entry in this object repeats any of
        // their literals. Changing them affects only code that reads these palette members
        // directly.
        override val coreTeleportColorVolcano1 =
            Color(android.graphics.Color.parseColor("#fff2e8"))
        override val coreTeleportColorVolcano2 =
            Color(android.graphics.Color.parseColor("#ffd8bf"))
        override val coreTeleportColorVolcano3 =
            Color(android.graphics.Color.parseColor("#ffbb96"))
        override val coreTeleportColorVolcano4 =
            Color(android.graphics.Color.parseColor("#ff9c6e"))
        override val coreTeleportColorVolcano5 =
            Color(android.graphics.Color.parseColor("#ff7a45"))
        override val coreTeleportColorVolcano6 =
            Color(android.graphics.Color.parseColor("#fa541c"))
        override val coreTeleportColorVolcano7 =
            Color(android.graphics.Color.parseColor("#d4380d"))
        override val coreTeleportColorVolcano8 =
            Color(android.graphics.Color.parseColor("#ad2102"))
        override val coreTeleportColorVolcano9 =
            Color(android.graphics.Color.parseColor("#871400"))
        override val coreTeleportColorVolcano10 =
            Color(android.graphics.Color.parseColor("#610b00"))
        override val coreTeleportColorGeekblue1 =
            Color(android.graphics.Color.parseColor("#f0f5ff"))
        override val coreTeleportColorGeekblue2 =
            Color(android.graphics.Color.parseColor("#d6e4ff"))
        override val coreTeleportColorGeekblue3 =
            Color(android.graphics.Color.parseColor("#adc6ff"))
        override val coreTeleportColorGeekblue4 =
            Color(android.graphics.Color.parseColor("#85a5ff"))
        override val coreTeleportColorGeekblue5 =
            Color(android.graphics.Color.parseColor("#597ef7"))
        override val coreTeleportColorGeekblue6 =
            Color(android.graphics.Color.parseColor("#2f54eb"))
        override val coreTeleportColorGeekblue7 =
            Color(android.graphics.Color.parseColor("#1d39c4"))
        override val coreTeleportColorGeekblue8 =
            Color(android.graphics.Color.parseColor("#10239e"))
        override val coreTeleportColorGeekblue9 =
            Color(android.graphics.Color.parseColor("#061178"))
        override val coreTeleportColorGeekblue10 =
            Color(android.graphics.Color.parseColor("#030852"))
        override val coreTeleportColorLime1 =
            Color(android.graphics.Color.parseColor("#fcffe6"))
        override val coreTeleportColorLime2 =
            Color(android.graphics.Color.parseColor("#f4ffb8"))
        override val coreTeleportColorLime3 =
            Color(android.graphics.Color.parseColor("#eaff8f"))
        override val coreTeleportColorLime4 =
            Color(android.graphics.Color.parseColor("#d3f261"))
        override val coreTeleportColorLime5 =
            Color(android.graphics.Color.parseColor("#bae637"))
        override val coreTeleportColorLime6 =
            Color(android.graphics.Color.parseColor("#a0d911"))
        override val coreTeleportColorLime7 =
            Color(android.graphics.Color.parseColor("#7cb305"))
        override val coreTeleportColorLime8 =
            Color(android.graphics.Color.parseColor("#5b8c00"))
        override val coreTeleportColorLime9 =
            Color(android.graphics.Color.parseColor("#3f6600"))
        override val coreTeleportColorLime10 =
            Color(android.graphics.Color.parseColor("#254000"))
        override val coreTeleportColorGold1 =
            Color(android.graphics.Color.parseColor("#fffbe6"))
        override val coreTeleportColorGold2 =
            Color(android.graphics.Color.parseColor("#fff1b8"))
        override val coreTeleportColorGold3 =
            Color(android.graphics.Color.parseColor("#ffe58f"))
        override val coreTeleportColorGold4 =
            Color(android.graphics.Color.parseColor("#ffd666"))
        override val coreTeleportColorGold5 =
            Color(android.graphics.Color.parseColor("#ffc53d"))
        override val coreTeleportColorGold6 =
            Color(android.graphics.Color.parseColor("#faad14"))
        override val coreTeleportColorGold7 =
            Color(android.graphics.Color.parseColor("#d48806"))
        override val coreTeleportColorGold8 =
            Color(android.graphics.Color.parseColor("#ad6800"))
        override val coreTeleportColorGold9 =
            Color(android.graphics.Color.parseColor("#874d00"))
        override val coreTeleportColorGold10 =
            Color(android.graphics.Color.parseColor("#613400"))
        // The gray ramp has thirteen steps, from white at Gray1 (255, 255, 255) to black at
        // Gray13. Gray1 to Gray7, Gray9 and Gray12 (18, 21, 23) are repeated throughout the
        // neutral entries. Gray8, Gray10 and Gray11 are not repeated anywhere else in this object.
        override val coreTeleportColorGray1 =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val coreTeleportColorGray2 =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val coreTeleportColorGray3 =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val coreTeleportColorGray4 =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        override val coreTeleportColorGray5 =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val coreTeleportColorGray6 =
            Color(android.graphics.Color.parseColor("#949697"))
        override val coreTeleportColorGray7 =
            Color(android.graphics.Color.parseColor("#656768"))
        override val coreTeleportColorGray8 =
            Color(android.graphics.Color.parseColor("#525456"))
        override val coreTeleportColorGray9 =
            Color(android.graphics.Color.parseColor("#36383a"))
        override val coreTeleportColorGray10 =
            Color(android.graphics.Color.parseColor("#2e3133"))
        override val coreTeleportColorGray11 =
            Color(android.graphics.Color.parseColor("#25282a"))
        override val coreTeleportColorGray12 =
            Color(android.graphics.Color.parseColor("#121517"))
        // Parses to 0xFF000000. No other entry in this object uses black.
        override val coreTeleportColorGray13 =
            Color(android.graphics.Color.parseColor("#000000"))
        // The accent default and secondary backgrounds are the same brand literal. Pressed uses
        // Magenta7, as the primary button does.
        override val backgroundAccentDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        override val backgroundAccentDefaultPressed =
            Color(android.graphics.Color.parseColor("#c42b74"))
        override val backgroundAccentSecondary =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The neutral default and pressed backgrounds are Gray3 and Gray4, the same pair as the
        // secondary button.
        override val backgroundNeutralDefault =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val backgroundNeutralDefaultPressed =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        // The base backgrounds Constant, Default, Secondary and Tertiary are Gray1, Gray2, Gray3
        // and Gray4, in that order.
        override val backgroundBaseConstant =
            Color(android.graphics.Color.parseColor("#ffffff"))
        override val backgroundBaseDefault =
            Color(android.graphics.Color.parseColor("#f6f6f6"))
        override val backgroundBaseSecondary =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val backgroundBaseTertiary =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        // Each status has a strong Default and a step-1 Secondary: informative Blue6/Blue1,
        // positive Green7/Green1, warning Orange5/Orange1 and negative Red5/Red1. The Default step
        // differs by hue.
        override val backgroundInformativeDefault =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        override val backgroundInformativeSecondary =
            Color(android.graphics.Color.parseColor("#e6f6ff"))
        override val backgroundPositiveDefault =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val backgroundPositiveSecondary =
            Color(android.graphics.Color.parseColor("#e7faed"))
        override val backgroundWarningDefault =
            Color(android.graphics.Color.parseColor("#ff8e2e"))
        override val backgroundWarningSecondary =
            Color(android.graphics.Color.parseColor("#fff1e6"))
        override val backgroundNegativeDefault =
            Color(android.graphics.Color.parseColor("#ef2e50"))
        override val backgroundNegativeSecondary =
            Color(android.graphics.Color.parseColor("#fde6ea"))
        // The disabled background is Gray3, the same value as every disabled button background.
        override val backgroundDisabledDefault =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        // Both accent text entries hold the brand literal.
        override val textAccentDefault = Color(android.graphics.Color.parseColor("#e73389"))
        override val textAccentSecondary =
            Color(android.graphics.Color.parseColor("#e73389"))
        // Base text runs Gray12, then Gray9 for Secondary and Gray7 for Tertiary, with white as
        // Constant.
        override val textBaseDefault = Color(android.graphics.Color.parseColor("#121517"))
        override val textBaseSecondary =
            Color(android.graphics.Color.parseColor("#36383a"))
        override val textBaseTertiary =
            Color(android.graphics.Color.parseColor("#656768"))
        override val textBaseConstant =
            Color(android.graphics.Color.parseColor("#ffffff"))
        // Positive text is Green7, the same step as its Default background. Warning text (Orange6)
        // and negative text (Red6) are one step darker than their Default backgrounds.
        override val textPositiveDefault =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val textWarningDefault =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val textNegativeDefault =
            Color(android.graphics.Color.parseColor("#ec002a"))
        // Disabled text is Gray5, the same value as every disabled text and icon entry above.
        override val textDisabledDefault =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // The accent border holds the brand literal, the same as inputBorderActive.
        override val borderAccentDefault =
            Color(android.graphics.Color.parseColor("#e73389"))
        // The base border Default is Gray12, matching text rather than the divider. Secondary is
        // Gray5, the same as the divider, and Tertiary is Gray3.
        override val borderBaseDefault =
            Color(android.graphics.Color.parseColor("#121517"))
        override val borderBaseSecondary =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        override val borderBaseTertiary =
            Color(android.graphics.Color.parseColor("#f1f1f1"))
        override val borderInformativeDefault =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        // The positive border is Green6, while positive text and icons are Green7, so the positive
        // group does not use one step for all three roles.
        override val borderPositiveDefault =
            Color(android.graphics.Color.parseColor("#12d14e"))
        override val borderWarningDefault =
            Color(android.graphics.Color.parseColor("#ff7500"))
        override val borderNegativeDefault =
            Color(android.graphics.Color.parseColor("#ec002a"))
        // The disabled border is Gray4, one step lighter than the Gray5 used for disabled text and
        // icons.
        override val borderDisabledDefault =
            Color(android.graphics.Color.parseColor("#dbdcdc"))
        // Base icons are Gray12, the Secondary icon is Gray6 and the Constant icon is white,
        // mirroring text except for the secondary step.
        override val iconBaseDefault = Color(android.graphics.Color.parseColor("#121517"))
        override val iconBaseSecondary = Color(android.graphics.Color.parseColor("#949697"))
        override val iconBaseConstant = Color(android.graphics.Color.parseColor("#ffffff"))
        override val iconInformativeDefault =
            Color(android.graphics.Color.parseColor("#00a6ff"))
        // Status icons use the same literals as status text: positive Green7, warning Orange6 and
        // negative Red6.
        override val iconPositiveDefault =
            Color(android.graphics.Color.parseColor("#0fb242"))
        override val iconWarningDefault = Color(android.graphics.Color.parseColor("#ff7500"))
        override val iconNegativeDefault =
            Color(android.graphics.Color.parseColor("#ec002a"))
        override val iconDisabledDefault =
            Color(android.graphics.Color.parseColor("#c4c5c5"))
        // Both accent icon entries hold the brand literal, as the accent text and border entries
        // do. Like every entry, they stay fixed once the object is built.
        override val iconAccentDefault = Color(android.graphics.Color.parseColor("#e73389"))
        override val iconAccentSecondary = Color(android.graphics.Color.parseColor("#e73389"))
    }
