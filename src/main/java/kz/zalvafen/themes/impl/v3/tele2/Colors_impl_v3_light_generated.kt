/*
 * Builds one light colour table: a single object that implements ColorV3, where each property is
 * an opaque colour. Each colour is parsed from a "#rrggbb" string by Android's Color.parseColor
 * and wrapped in a Compose Color. Widget tokens come first, each named after a widget, a part and
 * a state. Numbered palette ramps follow, and then general background, text, border and icon
 * tokens. No entry refers to another. Where a widget token matches a palette step it repeats the
 * same literal, so editing one entry changes only that entry. All values are computed when
 * colorV3Light is first read, and that one instance is then shared by every reader.
 */
package kz.zalvafen.themes.impl.v3.tele2

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.ColorV3

/**
 * An anonymous object expression gives exactly one ColorV3 instance for this top-level val. Its
 * properties run their initializers in declaration order while the object is built, and none has a
 * custom getter. Each later read therefore returns the Color stored at construction, with no
 * parsing. Because the val lives at file level, construction happens when the file's holder class
 * is first loaded. If any string failed to parse, that first access would surface the error as an
 * ExceptionInInitializerError, and later accesses would also fail.
 */
val colorV3Light: ColorV3 = object :
    ColorV3 {
    // Each value is built in two steps. Color.parseColor turns "#121517" into the ARGB int
    // 0xFF121517; a six-digit string gets alpha 0xFF, so the result is fully opaque. The Compose
    // Color(Int) constructor then splits that int into alpha 255, red 0x12 (18), green 0x15 (21)
    // and blue 0x17 (23). parseColor belongs to the Android framework, so building this object
    // needs that framework at runtime and does not work on a bare JVM stub.
    override val brandColor600: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // "#000000" parses to 0xFF000000, which is opaque black, not a transparent colour, because the
    // six-digit form always gets full alpha. A translucent value would need the eight-digit
    // "#aarrggbb" form. The 600/700 pair here has the same strings as the primary button
    // default/pressed pair below and as backgroundAccentDefault/backgroundAccentDefaultPressed.
    override val brandColor700: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#000000"))
    // Uses the same literal as coreTeleportColorBlue6 ("#00a6ff" gives red 0, green 166, blue
    // 255). That string recurs for links, active and cursor input borders, unviewed stories and
    // the informative tokens. Changing this line alone leaves all of those unchanged.
    override val brandColorAccent: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // Primary button: the default and loading backgrounds share "#121517", so entering the loading
    // state does not change the fill. Pressed darkens it to the black of brandColor700.
    override val buttonPrimaryBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val buttonPrimaryBackgroundPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#000000"))
    override val buttonPrimaryBackgroundLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // The disabled primary state pairs a "#f1f1f1" background with "#c4c5c5" text (line below).
    // The same pair is used for disabled secondary, tertiary, small buttons, checkboxes, inputs
    // and selects, so all of these look alike when disabled.
    override val buttonPrimaryBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // Default and pressed text are both white, so pressing a primary button changes only its
    // background.
    override val buttonPrimaryTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val buttonPrimaryTextPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val buttonPrimaryTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // The loading icon is white, the same as the default text, so it keeps its contrast against
    // the unchanged "#121517" loading background.
    override val buttonPrimaryIconLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // Secondary button: default, loading and disabled backgrounds are all "#f1f1f1", and only
    // pressed differs ("#dbdcdc"). A disabled secondary button is therefore told apart from an
    // enabled one only by its "#c4c5c5" text.
    override val buttonSecondaryBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val buttonSecondaryBackgroundPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    override val buttonSecondaryBackgroundLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val buttonSecondaryBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // Secondary text keeps "#121517" in both the default and pressed states. This dark-on-light
    // scheme is the reverse of the primary button's light-on-dark scheme.
    override val buttonSecondaryTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val buttonSecondaryTextPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val buttonSecondaryTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // The loading icon matches the default text colour, so the loading indicator looks like the
    // label it replaces.
    override val buttonSecondaryIconLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // The tertiary group sets a background only for the pressed and disabled states. Its pressed
    // and disabled values are the same as the secondary button's.
    override val buttonTertiaryBackgroundPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    override val buttonTertiaryBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // Tertiary text has the same default, pressed and disabled values as secondary text, so only
    // the background entries separate the two styles.
    override val buttonTertiaryTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val buttonTertiaryTextPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val buttonTertiaryTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val buttonTertiaryIconLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Small buttons define default and disabled entries but no pressed or loading entries here.
    // Their values match the full-size primary and secondary buttons state for state.
    override val smallButtonPrimaryBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val smallButtonPrimaryBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val smallButtonPrimaryTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val smallButtonPrimaryTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val smallButtonSecondaryBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val smallButtonSecondaryBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val smallButtonSecondaryTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val smallButtonSecondaryTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Link-style small buttons use the accent blue for enabled text and the shared disabled grey
    // "#c4c5c5" when disabled.
    override val smallButtonLinkTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val smallButtonLinkTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Button groups sit on pure white ("#ffffff"), the same value as backgroundBaseConstant rather
    // than the off-white "#f6f6f6" of backgroundBaseDefault.
    override val buttonGroupBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // The negative alert uses "#ef2e50", palette step Red5, rather than the stronger Red6
    // "#ec002a" used for error text and borders. The same Red5 value is reused by
    // snackbarBackgroundError and backgroundNegativeDefault.
    override val alertViewNegativeBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ef2e50"))
    // The title, action and icon of a negative alert are all white, so contrast depends on the
    // saturated red background above staying dark enough.
    override val alertViewNegativeTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val alertViewNegativeTextAction: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val alertViewNegativeIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // The warning alert uses "#ff8e2e" (Orange5), the same value as snackbarBackgroundWarning and
    // backgroundWarningDefault. Its foreground entries below are white, as in the negative alert.
    override val alertViewWarningBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff8e2e"))
    override val alertViewWarningTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val alertViewWarningTextAction: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val alertViewWarningIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // The info alert is the one alert with a pale background ("#e6f6ff", Blue1). Its title, action
    // and icon therefore switch to the dark "#121517" instead of white.
    override val alertViewInfoBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6f6ff"))
    override val alertViewInfoTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val alertViewInfoTextAction: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val alertViewInfoIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Badge backgrounds use step 1, the lightest, of each hue's ramp: Blue1, Purple1, Green1,
    // Red1, Magenta1, Yellow1, Orange1 and Cyan1. Gray uses Gray3. To recolour a badge in step
    // with the palette, edit both places.
    override val badgeBackgroundBlue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6f6ff"))
    override val badgeBackgroundPurple: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f9f0ff"))
    override val badgeBackgroundGreen: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e7faed"))
    override val badgeBackgroundRed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fde6ea"))
    override val badgeBackgroundMagenta: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fdebf3"))
    override val badgeBackgroundYellow: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#feffe6"))
    // The solid yellow badge uses the saturated Yellow6 "#fadb14" instead of a pale tint. For that
    // reason its text and icon further down are dark "#121517" rather than a yellow shade.
    override val badgeBackgroundYellowSolid: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fadb14"))
    override val badgeBackgroundOrange: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff1e6"))
    override val badgeBackgroundCyan: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6fffb"))
    override val badgeBackgroundGray: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // Badge text uses step 6 of each hue (for example Blue6 "#00a6ff" and Red6 "#ec002a"). Yellow
    // is the exception and uses Yellow7 "#d4b106", one step darker.
    override val badgeTextBlue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val badgeTextPurple: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#722ed1"))
    override val badgeTextGreen: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#12d14e"))
    override val badgeTextRed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val badgeTextMagenta: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e73389"))
    // Yellow text is one step darker than the other hues (Yellow7, not Yellow6). A value lighter
    // than this would stand out less against the pale Yellow1 badge background.
    override val badgeTextYellow: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d4b106"))
    override val badgeTextYellowSolid: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val badgeTextOrange: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val badgeTextCyan: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#13c2c2"))
    override val badgeTextGray: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Every badge icon colour equals the badge text colour of the same hue, including the Yellow7
    // and solid-yellow cases. Icon and text tokens are separate entries, though, so changing one
    // does not change the other.
    override val badgeIconBlue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val badgeIconPurple: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#722ed1"))
    override val badgeIconGreen: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#12d14e"))
    override val badgeIconRed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val badgeIconMagenta: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e73389"))
    override val badgeIconYellow: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d4b106"))
    override val badgeIconYellowSolid: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val badgeIconOrange: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val badgeIconCyan: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#13c2c2"))
    override val badgeIconGray: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Chips: an unselected chip is "#f6f6f6" with dark text and icon. Selection inverts this to a
    // dark "#121517" fill with white text and icon. The "Inverse" unselected variant is plain
    // white, which suits a chip placed on an off-white surface.
    override val chipsBackgroundUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val chipsBackgroundUnselectedInverse: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val chipsBackgroundSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val chipsTextUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val chipsTextSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val chipsIconUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val chipsIconSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // The chip group title uses the main dark text colour. Its description uses Gray7 "#656768",
    // the secondary text grey also used for input labels and data-content subtitles.
    override val chipsGroupTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val chipsGroupTextDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    // The counter is Red6 with white text. It shares its red with error text and borders, not with
    // the lighter Red5 alert background.
    override val counterBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val counterTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // Checkbox: a selected box is filled dark with a white check mark. A selected disabled box
    // uses the shared disabled pair "#f1f1f1" fill and "#c4c5c5" icon.
    override val checkboxBackgroundSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val checkboxBackgroundSelectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val checkboxIconSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val checkboxIconSelectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // An unselected checkbox shows only a border: "#c4c5c5" when enabled and the lighter "#dbdcdc"
    // when disabled. A disabled border is therefore lighter than an enabled one.
    override val checkboxBorderUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val checkboxBorderUnselectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    // Data content: the title and its value are both primary dark. Subtitle, sub-value and
    // description all drop to Gray7 "#656768".
    override val dataContentTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val dataContentTextTitleValue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val dataContentTextSubTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val dataContentTextSubValue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val dataContentTextDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    // The empty-state subtitle uses Gray9 "#36383a", between the title's "#121517" and the grey
    // used for data-content subtitles. Its icon uses the lighter Gray6 "#949697".
    override val emptyStateTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val emptyStateTextSubTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#36383a"))
    override val emptyStateIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#949697"))
    // The icon view background is off-white by default; the "Inverted" variant is white. Its icon
    // stays dark in both cases.
    override val iconViewBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val iconViewBackgroundInverted: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val iconViewIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Input field: the default background is "#f6f6f6" and the disabled one "#f1f1f1", only one
    // palette step apart, so the disabled text colours below carry most of the visual difference.
    override val inputBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val inputBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // The label and the placeholder (below) share "#656768", so colour alone does not set them
    // apart. Their disabled forms also share "#c4c5c5".
    override val inputContentLabelDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    // The required marker, error description and error border all use Red6 "#ec002a", so every
    // error cue in an input has one hue.
    override val inputContentRequiredText: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val inputContentTextFill: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val inputContentTextFillDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val inputContentPlaceholder: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val inputContentLabelDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val inputContentPlaceholderDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val inputContentDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val inputContentWordCount: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val inputContentDescriptionError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val inputContentIcon: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val inputContentIconDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // The active border and the text cursor share the accent blue. The error border replaces it
    // with Red6.
    override val inputBorderActive: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val inputBorderError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val inputBorderCursor: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // Select mirrors the input tokens line for line, with the same values for background, label,
    // required marker, fill text, placeholder, description, word count, icon and their disabled
    // forms.
    override val selectBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val selectBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val selectContentLabelDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val selectContentRequiredText: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val selectContentTextFill: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val selectContentTextFillDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val selectContentPlaceholder: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val selectContentLabelDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val selectContentPlaceholderDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val selectContentDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val selectContentWordCount: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val selectContentDescriptionError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val selectContentIcon: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val selectContentIconDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Select defines an error border but, unlike the input, no active or cursor border here.
    override val selectBorderError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    // Progress bar: the track is "#dbdcdc", or "#f1f1f1" when disabled. The blue fill is Blue6,
    // and the green fill is Green7 "#0fb242", one step darker than the Green6 used for badges and
    // switches.
    override val progressBarBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    override val progressBarBackgroundDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val progressBarBackgroundBarBlue: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val progressBarBackgroundBarGreen: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    // Disabled selection-wrapper text uses the shared disabled grey, the same as disabled button,
    // input and select text.
    override val selectionWrapperTextDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Result state: the title and subtitle reuse the empty-state pair "#121517" and "#36383a".
    override val resultStateTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val resultStateTextSubTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#36383a"))
    // The result icon colour is chosen by outcome: success Green7, warning Orange6, error Red6,
    // waiting and exchange both Blue6, loading Gray6. Waiting and exchange are therefore the same
    // colour.
    override val resultStateIconSuccess: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val resultStateIconWarning: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val resultStateIconError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val resultStateIconWaiting: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val resultStateIconLoading: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#949697"))
    override val resultStateIconExchange: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // Snackbar backgrounds are saturated: success "#0fb242" (Green7), error "#ef2e50" (Red5),
    // warning "#ff8e2e" (Orange5). The title, action and icon are white for all three.
    override val snackbarBackgroundSuccess: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val snackbarBackgroundError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ef2e50"))
    override val snackbarBackgroundWarning: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff8e2e"))
    override val snackbarTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val snackbarTextAction: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val snackbarIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // The divider uses Gray5 "#c4c5c5", the same value as borderBaseSecondary and the unselected
    // checkbox border.
    override val dividerBorderDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // The bottom sheet surface is white, with a "#c4c5c5" grabber, the same grey as the divider.
    override val bottomSheetBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val bottomSheetBackgroundGrabber: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Radio: unselected "#949697" is darker than disabled "#c4c5c5", and selected uses the main
    // dark "#121517". The three states step from light to dark.
    override val radioUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#949697"))
    override val radioDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val radioSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Stories: the title is white for overlay on imagery. An unviewed story gets the accent-blue
    // ring and a viewed one switches to grey "#c4c5c5".
    override val storiesTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val storiesBorderNotViewed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val storiesBorderViewed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Balance card: the amount and description are white on either background, so both backgrounds
    // below have to be dark. Default is "#121517" and secondary is Blue9 "#005f91".
    override val balanceCardTextAmount: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val balanceCardTextDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val balanceCardBackgroundSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#005f91"))
    override val balanceCardBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // The table view default is white and "Inverse" is "#f6f6f6". The banner wrapper below uses
    // the same pair, while chips use the opposite assignment for their "Inverse" variant.
    override val tableViewBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val tableViewBackgroundInverse: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    // The ad banner sets dark text on the pale Blue1 background, the same pairing as the info
    // alert.
    override val adBannerTextDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val adBannerBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6f6ff"))
    // Product card: the discount text and the discount strike line share "#656768".
    // productCardTextMounth uses that same grey, and the title and price use the main dark colour.
    override val productCardTextDiscount: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val productCardTextPrice: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val productCardTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val productCardTextMounth: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val productCardBorderDiscountLine: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    // Tarif card: resources and services are main dark text. The description is Gray7, the error
    // description Red6 and the info description accent blue, so the description colour follows its
    // state.
    override val tarifCardTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val tarifCardTextResource: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val tarifCardTextDescriptionError: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val tarifCardTextDescription: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val tarifCardTextServices: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val tarifCardTextDescriptionInfo: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // A disabled resource uses the shared disabled grey. The card itself stays white, with a dark
    // default icon.
    override val tarifCardTextResourceDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val tarifCardBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val tarifCardIconDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // The banner wrapper repeats the table view pair: white by default, "#f6f6f6" for the inverse
    // variant.
    override val bannerWrapperBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val bannerWrapperBackgroundInverse: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    // Tab: a white strip with a dark "#121517" indicator, the same dark as the title text.
    override val tabBackgroundDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val tabBackgroundIndicator: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val tabTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Switcher, unselected: the knob is white whether enabled or disabled. The two states differ
    // only in the track, "#c4c5c5" when enabled and "#dbdcdc" when disabled.
    override val switcherKnobUnselectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val switcherKnobUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // Switcher, selected: the knob is Green6 "#12d14e" when enabled and the lighter Green4
    // "#6ae28f" when disabled. The track is Green2 "#c6f4d5" in both the enabled and disabled
    // selected states (lines below).
    override val switcherKnobSelectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#6ae28f"))
    override val switcherKnobSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#12d14e"))
    override val switcherBackgroundSelectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c6f4d5"))
    override val switcherBackgroundUnselectedDisabled: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    override val switcherBackgroundUnselected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // The selected track has the same value as the selected-disabled track above, so in the
    // selected state only the knob shows whether the switch is disabled.
    override val switcherBackgroundSelected: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c6f4d5"))
    // The header title uses the main dark text colour, the same value as textBaseDefault.
    override val headerTextTitle: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Palette ramps start here. Each hue runs from step 1, the lightest tint, to step 10, the
    // darkest shade; Blue goes from "#e6f6ff" to "#004b73". Step 6 is the base tone that badges,
    // counters and accents reuse. As a worked value, "#c2eaff" parses to 0xFFC2EAFF, which is red
    // 194, green 234, blue 255.
    override val coreTeleportColorBlue1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6f6ff"))
    override val coreTeleportColorBlue2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c2eaff"))
    override val coreTeleportColorBlue3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#91d9ff"))
    override val coreTeleportColorBlue4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#5ec7ff"))
    override val coreTeleportColorBlue5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#2eb6ff"))
    // Blue6 "#00a6ff" is the same literal as brandColorAccent, textAccentDefault,
    // borderAccentDefault and iconAccentSecondary. Changing it here leaves those entries as they
    // are.
    override val coreTeleportColorBlue6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val coreTeleportColorBlue7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#008dd9"))
    override val coreTeleportColorBlue8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0076b5"))
    // Blue9 "#005f91" is repeated by balanceCardBackgroundSecondary.
    override val coreTeleportColorBlue9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#005f91"))
    override val coreTeleportColorBlue10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#004b73"))
    // The purple ramp follows the same 1-to-10, light-to-dark order. Steps 1 and 6 appear again as
    // the purple badge background and text.
    override val coreTeleportColorPurple1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f9f0ff"))
    override val coreTeleportColorPurple2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#efdbff"))
    override val coreTeleportColorPurple3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d3adf7"))
    override val coreTeleportColorPurple4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#b37feb"))
    override val coreTeleportColorPurple5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#9254de"))
    override val coreTeleportColorPurple6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#722ed1"))
    override val coreTeleportColorPurple7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#531dab"))
    override val coreTeleportColorPurple8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#391085"))
    override val coreTeleportColorPurple9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#22075e"))
    override val coreTeleportColorPurple10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#120338"))
    // The cyan ramp has steps 1 to 10. Cyan1 and Cyan6 reappear as the cyan badge colours.
    override val coreTeleportColorCyan1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6fffb"))
    override val coreTeleportColorCyan2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#b5f5ec"))
    override val coreTeleportColorCyan3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#87e8de"))
    override val coreTeleportColorCyan4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#5cdbd3"))
    override val coreTeleportColorCyan5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#36cfc9"))
    override val coreTeleportColorCyan6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#13c2c2"))
    override val coreTeleportColorCyan7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#08979c"))
    override val coreTeleportColorCyan8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#006d75"))
    override val coreTeleportColorCyan9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00474f"))
    override val coreTeleportColorCyan10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#002329"))
    // The green ramp has steps 1 to 10. Several widget tokens pick different steps from it: Green2
    // for switch tracks, Green4 and Green6 for switch knobs, Green6 for badges and
    // borderPositiveDefault, and Green7 for success fills, text and icons.
    override val coreTeleportColorGreen1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e7faed"))
    override val coreTeleportColorGreen2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c6f4d5"))
    override val coreTeleportColorGreen3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#99ebb3"))
    override val coreTeleportColorGreen4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#6ae28f"))
    override val coreTeleportColorGreen5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#3dd96e"))
    override val coreTeleportColorGreen6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#12d14e"))
    override val coreTeleportColorGreen7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val coreTeleportColorGreen8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0d9437"))
    override val coreTeleportColorGreen9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0a772c"))
    override val coreTeleportColorGreen10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#085e23"))
    // The magenta ramp has steps 1 to 10. Magenta1 and Magenta6 reappear as the magenta badge
    // colours.
    override val coreTeleportColorMagenta1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fdebf3"))
    override val coreTeleportColorMagenta2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f9cee3"))
    override val coreTeleportColorMagenta3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f5a7cc"))
    override val coreTeleportColorMagenta4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f07eb5"))
    override val coreTeleportColorMagenta5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#eb589e"))
    override val coreTeleportColorMagenta6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e73389"))
    override val coreTeleportColorMagenta7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c42b74"))
    override val coreTeleportColorMagenta8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#a42461"))
    override val coreTeleportColorMagenta9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#841d4e"))
    override val coreTeleportColorMagenta10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#68173e"))
    // The red ramp has steps 1 to 10. Red5 "#ef2e50" backs the negative alert, the error snackbar
    // and backgroundNegativeDefault. Red6 "#ec002a" is used for error text, borders, icons and the
    // counter.
    override val coreTeleportColorRed1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fde6ea"))
    override val coreTeleportColorRed2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fac2cc"))
    override val coreTeleportColorRed3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f791a3"))
    override val coreTeleportColorRed4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f35e79"))
    override val coreTeleportColorRed5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ef2e50"))
    override val coreTeleportColorRed6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val coreTeleportColorRed7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c90024"))
    override val coreTeleportColorRed8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#a8001e"))
    override val coreTeleportColorRed9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#870018"))
    override val coreTeleportColorRed10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#6a0013"))
    // The orange ramp has steps 1 to 10. Orange5 is used for warning backgrounds, and Orange6 for
    // warning text, icons, borders and the orange badge.
    override val coreTeleportColorOrange1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff1e6"))
    override val coreTeleportColorOrange2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffdec2"))
    override val coreTeleportColorOrange3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffc491"))
    override val coreTeleportColorOrange4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffa85e"))
    override val coreTeleportColorOrange5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff8e2e"))
    override val coreTeleportColorOrange6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val coreTeleportColorOrange7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d96300"))
    override val coreTeleportColorOrange8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#b55300"))
    override val coreTeleportColorOrange9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#914300"))
    override val coreTeleportColorOrange10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#733500"))
    // The yellow ramp has steps 1 to 10. Yellow1 is the plain badge background, Yellow6 the solid
    // badge background, and Yellow7 the yellow badge text and icon.
    override val coreTeleportColorYellow1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#feffe6"))
    override val coreTeleportColorYellow2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffb8"))
    override val coreTeleportColorYellow3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fffb8f"))
    override val coreTeleportColorYellow4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff566"))
    override val coreTeleportColorYellow5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffec3d"))
    override val coreTeleportColorYellow6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fadb14"))
    override val coreTeleportColorYellow7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d4b106"))
    override val coreTeleportColorYellow8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ad8b00"))
    override val coreTeleportColorYellow9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#876800"))
    override val coreTeleportColorYellow10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#614700"))
    // The volcano ramp has ten steps, from "#fff2e8" to "#610b00", in the same light-to-dark order
    // as the other hues.
    override val coreTeleportColorVolcano1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff2e8"))
    override val coreTeleportColorVolcano2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffd8bf"))
    override val coreTeleportColorVolcano3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffbb96"))
    override val coreTeleportColorVolcano4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff9c6e"))
    override val coreTeleportColorVolcano5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7a45"))
    override val coreTeleportColorVolcano6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fa541c"))
    override val coreTeleportColorVolcano7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d4380d"))
    override val coreTeleportColorVolcano8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ad2102"))
    override val coreTeleportColorVolcano9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#871400"))
    override val coreTeleportColorVolcano10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#610b00"))
    // The geekblue ramp has ten steps, from "#f0f5ff" to "#030852".
    override val coreTeleportColorGeekblue1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f0f5ff"))
    override val coreTeleportColorGeekblue2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d6e4ff"))
    override val coreTeleportColorGeekblue3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#adc6ff"))
    override val coreTeleportColorGeekblue4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#85a5ff"))
    override val coreTeleportColorGeekblue5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#597ef7"))
    override val coreTeleportColorGeekblue6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#2f54eb"))
    override val coreTeleportColorGeekblue7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#1d39c4"))
    override val coreTeleportColorGeekblue8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#10239e"))
    override val coreTeleportColorGeekblue9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#061178"))
    override val coreTeleportColorGeekblue10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#030852"))
    // The lime ramp has ten steps, from "#fcffe6" to "#254000".
    override val coreTeleportColorLime1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fcffe6"))
    override val coreTeleportColorLime2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f4ffb8"))
    override val coreTeleportColorLime3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#eaff8f"))
    override val coreTeleportColorLime4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d3f261"))
    override val coreTeleportColorLime5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#bae637"))
    override val coreTeleportColorLime6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#a0d911"))
    override val coreTeleportColorLime7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#7cb305"))
    override val coreTeleportColorLime8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#5b8c00"))
    override val coreTeleportColorLime9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#3f6600"))
    override val coreTeleportColorLime10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#254000"))
    // The gold ramp has ten steps, from "#fffbe6" to "#613400".
    override val coreTeleportColorGold1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fffbe6"))
    override val coreTeleportColorGold2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff1b8"))
    override val coreTeleportColorGold3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffe58f"))
    override val coreTeleportColorGold4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffd666"))
    override val coreTeleportColorGold5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffc53d"))
    override val coreTeleportColorGold6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#faad14"))
    override val coreTeleportColorGold7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#d48806"))
    override val coreTeleportColorGold8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ad6800"))
    override val coreTeleportColorGold9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#874d00"))
    override val coreTeleportColorGold10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#613400"))
    // Gray has thirteen steps, three more than the other ramps, from pure white at Gray1 to pure
    // black at Gray13. Neutral tokens above repeat these values: Gray2 surfaces, Gray3 disabled
    // fills, Gray4 pressed fills, Gray5 disabled text and borders, Gray7 secondary text and Gray12
    // primary text.
    override val coreTeleportColorGray1: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val coreTeleportColorGray2: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val coreTeleportColorGray3: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val coreTeleportColorGray4: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    override val coreTeleportColorGray5: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val coreTeleportColorGray6: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#949697"))
    override val coreTeleportColorGray7: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val coreTeleportColorGray8: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#525456"))
    override val coreTeleportColorGray9: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#36383a"))
    override val coreTeleportColorGray10: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#2e3133"))
    override val coreTeleportColorGray11: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#25282a"))
    // Gray12 "#121517" is the most repeated literal in the table: primary text, dark fills,
    // selected controls and dark borders. Replacing the dark tone consistently means editing each
    // of those entries, not only this one.
    override val coreTeleportColorGray12: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val coreTeleportColorGray13: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#000000"))
    // General background tokens: the accent default/pressed pair repeats the primary button and
    // brandColor600/700 values, and the secondary accent is Blue6.
    override val backgroundAccentDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val backgroundAccentDefaultPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#000000"))
    override val backgroundAccentSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // The neutral pair "#f1f1f1"/"#dbdcdc" equals the secondary button default/pressed
    // backgrounds.
    override val backgroundNeutralDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val backgroundNeutralDefaultPressed: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    // backgroundBaseConstant is white, while backgroundBaseDefault is "#f6f6f6". The base
    // secondary and tertiary tokens then darken one palette step each (Gray3, Gray4).
    override val backgroundBaseConstant: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val backgroundBaseDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f6f6f6"))
    override val backgroundBaseSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val backgroundBaseTertiary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    // For informative, positive, warning and negative, "Default" is the saturated fill and
    // "Secondary" the step-1 tint of the same hue. Positive uses Green7, warning Orange5 and
    // negative Red5 for the saturated fill.
    override val backgroundInformativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val backgroundInformativeSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e6f6ff"))
    override val backgroundPositiveDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val backgroundPositiveSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#e7faed"))
    override val backgroundWarningDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff8e2e"))
    override val backgroundWarningSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fff1e6"))
    override val backgroundNegativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ef2e50"))
    override val backgroundNegativeSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#fde6ea"))
    // The disabled background is "#f1f1f1", the same value as the disabled button, input and
    // select fills.
    override val backgroundDisabledDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    // The accent text pair is ordered blue then dark. The icon accent pair at the end of the table
    // is ordered dark then blue, so "Default" and "Secondary" mean different colours for text and
    // for icons.
    override val textAccentDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val textAccentSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    // Base text goes from dark to light: Gray12 default, Gray9 secondary, Gray7 tertiary. The
    // constant variant is white.
    override val textBaseDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val textBaseSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#36383a"))
    override val textBaseTertiary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#656768"))
    override val textBaseConstant: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    // Status text: positive Green7, warning Orange6, negative Red6. These are one step darker than
    // the matching warning and negative backgrounds (Orange5, Red5).
    override val textPositiveDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val textWarningDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val textNegativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val textDisabledDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // Border tokens: the accent and informative borders both use Blue6, and the base borders go
    // dark, Gray5, Gray3 from default to tertiary.
    override val borderAccentDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val borderBaseDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val borderBaseSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    override val borderBaseTertiary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#f1f1f1"))
    override val borderInformativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    // borderPositiveDefault uses Green6 "#12d14e", while positive text and icons use Green7
    // "#0fb242", so a positive border and its label differ by one step.
    override val borderPositiveDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#12d14e"))
    override val borderWarningDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val borderNegativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    // The disabled border is Gray4 "#dbdcdc", matching the disabled unselected checkbox border.
    override val borderDisabledDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#dbdcdc"))
    // Base icons: dark by default, Gray6 "#949697" for secondary and white for constant. The
    // status icons below repeat the status text colours.
    override val iconBaseDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val iconBaseSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#949697"))
    override val iconBaseConstant: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ffffff"))
    override val iconInformativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
    override val iconPositiveDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#0fb242"))
    override val iconWarningDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ff7500"))
    override val iconNegativeDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#ec002a"))
    override val iconDisabledDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#c4c5c5"))
    // iconAccentDefault is the dark "#121517" and iconAccentSecondary the blue "#00a6ff". This is
    // the reverse of textAccentDefault and textAccentSecondary, so code that switches between text
    // and icon tokens needs to pick the pair on purpose.
    override val iconAccentDefault: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#121517"))
    override val iconAccentSecondary: Color = androidx.compose.ui.graphics.Color(AndroidColor.parseColor("#00a6ff"))
}
