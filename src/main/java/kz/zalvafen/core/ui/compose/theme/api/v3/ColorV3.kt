/*
 * Declares the complete set of Compose colours that a V3 theme implementation has to supply, each
 * as a read-only property with no default value. The list opens with general background, icon,
 * border and text roles, moves on to per-component tokens grouped by component, part and state,
 * and ends with a numbered palette of thirteen hues. Nothing here computes or links one colour to
 * another, so every value, including any reuse of a palette entry by a semantic token, comes from
 * the implementing class. Callers only read properties, so there is no required call order and no
 * shared state in this file.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the V3 theme.
 */
public interface ColorV3 {

    /**
     * Every member is an abstract val with no getter body, so each implementing class must
     * override all of them, and adding a property here stops every implementation from compiling
     * until it supplies a value. Because these are vals, an implementation may back one with a
     * custom getter or a var, so the interface alone does not promise that a value stays the same
     * between reads.
     */
    public abstract val backgroundBaseDefault: Color

    public abstract val backgroundBaseSecondary: Color

    public abstract val backgroundBaseTertiary: Color

    public abstract val backgroundBaseConstant: Color

    public abstract val backgroundAccentDefault: Color

    /**
     * The pressed token is a separate property and is not derived from the default one. A
     * component that switches between the two on touch shows exactly what the implementation
     * returns for each.
     */
    public abstract val backgroundAccentDefaultPressed: Color

    public abstract val backgroundAccentSecondary: Color

    /**
     * Status backgrounds come in a default and a secondary variant for each of positive, warning,
     * negative and informative, which gives eight independent values.
     */
    public abstract val backgroundPositiveDefault: Color

    public abstract val backgroundWarningDefault: Color

    public abstract val backgroundNegativeDefault: Color

    public abstract val backgroundInformativeDefault: Color

    public abstract val backgroundPositiveSecondary: Color

    public abstract val backgroundWarningSecondary: Color

    public abstract val backgroundNegativeSecondary: Color

    public abstract val backgroundInformativeSecondary: Color

    /**
     * There is a single disabled background, not one per role, so any component that takes its
     * colour from this group shares it when disabled.
     */
    public abstract val backgroundDisabledDefault: Color

    /**
     * Neutral is the only role besides accent with its own pressed variant.
     */
    public abstract val backgroundNeutralDefault: Color

    public abstract val backgroundNeutralDefaultPressed: Color

    /**
     * Icon roles follow the background roles but have no tertiary and no pressed members, so a
     * pressed icon colour has to come from outside this group.
     */
    public abstract val iconBaseDefault: Color

    public abstract val iconBaseSecondary: Color

    public abstract val iconBaseConstant: Color

    public abstract val iconAccentDefault: Color

    public abstract val iconAccentSecondary: Color

    public abstract val iconPositiveDefault: Color

    public abstract val iconWarningDefault: Color

    public abstract val iconNegativeDefault: Color

    public abstract val iconInformativeDefault: Color

    public abstract val iconDisabledDefault: Color

    /**
     * Borders have a tertiary base variant but no secondary variant for the status roles;
     * positive, warning, negative and informative each have only a default.
     */
    public abstract val borderBaseDefault: Color

    public abstract val borderBaseSecondary: Color

    public abstract val borderBaseTertiary: Color

    public abstract val borderAccentDefault: Color

    public abstract val borderPositiveDefault: Color

    public abstract val borderWarningDefault: Color

    public abstract val borderNegativeDefault: Color

    public abstract val borderInformativeDefault: Color

    public abstract val borderDisabledDefault: Color

    /**
     * Text covers base, disabled, accent and three status roles, but there is no informative text
     * token even though backgrounds, icons and borders have one.
     */
    public abstract val textBaseDefault: Color

    public abstract val textBaseSecondary: Color

    public abstract val textBaseTertiary: Color

    public abstract val textBaseConstant: Color

    public abstract val textDisabledDefault: Color

    public abstract val textAccentDefault: Color

    public abstract val textAccentSecondary: Color

    public abstract val textPositiveDefault: Color

    public abstract val textWarningDefault: Color

    public abstract val textNegativeDefault: Color

    /**
     * Badge tokens come as background, icon and text triplets per hue, ten triplets in all.
     * YellowSolid and Yellow are separate triplets, so an implementation may give them different
     * values.
     */
    public abstract val badgeBackgroundYellowSolid: Color

    public abstract val badgeIconYellowSolid: Color

    public abstract val badgeTextYellowSolid: Color

    public abstract val badgeBackgroundBlue: Color

    public abstract val badgeIconBlue: Color

    public abstract val badgeTextBlue: Color

    public abstract val badgeBackgroundCyan: Color

    public abstract val badgeIconCyan: Color

    public abstract val badgeTextCyan: Color

    public abstract val badgeBackgroundGreen: Color

    public abstract val badgeIconGreen: Color

    public abstract val badgeTextGreen: Color

    public abstract val badgeBackgroundOrange: Color

    public abstract val badgeIconOrange: Color

    public abstract val badgeTextOrange: Color

    public abstract val badgeBackgroundMagenta: Color

    public abstract val badgeIconMagenta: Color

    public abstract val badgeTextMagenta: Color

    public abstract val badgeBackgroundPurple: Color

    public abstract val badgeIconPurple: Color

    public abstract val badgeTextPurple: Color

    public abstract val badgeBackgroundRed: Color

    public abstract val badgeIconRed: Color

    public abstract val badgeTextRed: Color

    public abstract val badgeBackgroundGray: Color

    public abstract val badgeIconGray: Color

    public abstract val badgeTextGray: Color

    public abstract val badgeBackgroundYellow: Color

    public abstract val badgeIconYellow: Color

    public abstract val badgeTextYellow: Color

    /**
     * Counter has only a default background and text, with no disabled or pressed state.
     */
    public abstract val counterBackgroundDefault: Color

    public abstract val counterTextDefault: Color

    /**
     * The primary button has background tokens for default, pressed, disabled and loading states,
     * text tokens for the first three, and only an icon token for loading. A loading state that
     * shows text has no matching text colour here.
     */
    public abstract val buttonPrimaryBackgroundDefault: Color

    public abstract val buttonPrimaryBackgroundPressed: Color

    public abstract val buttonPrimaryBackgroundDisabled: Color

    public abstract val buttonPrimaryBackgroundLoading: Color

    public abstract val buttonPrimaryTextDefault: Color

    public abstract val buttonPrimaryTextPressed: Color

    public abstract val buttonPrimaryTextDisabled: Color

    public abstract val buttonPrimaryIconLoading: Color

    /**
     * The secondary button repeats the primary button's eight-token shape, state for state.
     */
    public abstract val buttonSecondaryBackgroundDefault: Color

    public abstract val buttonSecondaryBackgroundPressed: Color

    public abstract val buttonSecondaryBackgroundDisabled: Color

    public abstract val buttonSecondaryBackgroundLoading: Color

    public abstract val buttonSecondaryTextDefault: Color

    public abstract val buttonSecondaryTextPressed: Color

    public abstract val buttonSecondaryTextDisabled: Color

    public abstract val buttonSecondaryIconLoading: Color

    /**
     * The tertiary button has no default or loading background, only pressed and disabled ones, so
     * its resting background is not taken from this interface.
     */
    public abstract val buttonTertiaryBackgroundPressed: Color

    public abstract val buttonTertiaryBackgroundDisabled: Color

    public abstract val buttonTertiaryTextDefault: Color

    public abstract val buttonTertiaryTextPressed: Color

    public abstract val buttonTertiaryTextDisabled: Color

    public abstract val buttonTertiaryIconLoading: Color

    /**
     * Button group has a single default background and no state variants.
     */
    public abstract val buttonGroupBackgroundDefault: Color

    /**
     * Small buttons have default and disabled states only; none of the small variants defines a
     * pressed or loading colour.
     */
    public abstract val smallButtonPrimaryBackgroundDefault: Color

    public abstract val smallButtonPrimaryBackgroundDisabled: Color

    public abstract val smallButtonPrimaryTextDefault: Color

    public abstract val smallButtonPrimaryTextDisabled: Color

    public abstract val smallButtonSecondaryBackgroundDefault: Color

    public abstract val smallButtonSecondaryBackgroundDisabled: Color

    public abstract val smallButtonSecondaryTextDefault: Color

    public abstract val smallButtonSecondaryTextDisabled: Color

    /**
     * The link variant of the small button defines text colours only, with no background.
     */
    public abstract val smallButtonLinkTextDefault: Color

    public abstract val smallButtonLinkTextDisabled: Color

    /**
     * The banner wrapper offers a default and an inverse background as two separate values.
     */
    public abstract val bannerWrapperBackgroundDefault: Color

    public abstract val bannerWrapperBackgroundInverse: Color

    /**
     * The bottom sheet defines its surface and its grabber separately, so the grabber need not
     * contrast with the surface unless the implementation makes it.
     */
    public abstract val bottomSheetBackgroundDefault: Color

    public abstract val bottomSheetBackgroundGrabber: Color

    /**
     * Chips have an inverse variant only for the unselected background; the selected background,
     * icon and text have no inverse counterpart.
     */
    public abstract val chipsBackgroundUnselectedInverse: Color

    public abstract val chipsBackgroundUnselected: Color

    public abstract val chipsBackgroundSelected: Color

    public abstract val chipsIconUnselected: Color

    public abstract val chipsIconSelected: Color

    public abstract val chipsTextUnselected: Color

    public abstract val chipsTextSelected: Color

    /**
     * The chips group defines title and description text only.
     */
    public abstract val chipsGroupTextTitle: Color

    public abstract val chipsGroupTextDescription: Color

    /**
     * Data content has five text tokens: title, title value, description, subtitle and subvalue.
     */
    public abstract val dataContentTextTitle: Color

    public abstract val dataContentTextTitleValue: Color

    public abstract val dataContentTextDescription: Color

    public abstract val dataContentTextSubTitle: Color

    public abstract val dataContentTextSubValue: Color

    /**
     * Selection wrapper defines only a disabled text colour.
     */
    public abstract val selectionWrapperTextDisabled: Color

    /**
     * Divider, header and empty-state tokens each cover a single part or a short set of text and
     * icon parts, with no state variants.
     */
    public abstract val dividerBorderDefault: Color

    public abstract val headerTextTitle: Color

    public abstract val emptyStateIconDefault: Color

    public abstract val emptyStateTextTitle: Color

    public abstract val emptyStateTextSubTitle: Color

    /**
     * Icon view offers a default and an inverted background with one icon colour, so the icon
     * colour does not change between the two backgrounds.
     */
    public abstract val iconViewBackgroundDefault: Color

    public abstract val iconViewBackgroundInverted: Color

    public abstract val iconViewIconDefault: Color

    /**
     * Input content tokens pair most parts with a disabled variant; description pairs with an
     * error variant instead, and word count and required text have a single value each.
     */
    public abstract val inputContentTextFill: Color

    public abstract val inputContentTextFillDisabled: Color

    public abstract val inputContentLabelDefault: Color

    public abstract val inputContentLabelDisabled: Color

    public abstract val inputContentPlaceholder: Color

    public abstract val inputContentPlaceholderDisabled: Color

    public abstract val inputContentDescription: Color

    public abstract val inputContentDescriptionError: Color

    public abstract val inputContentWordCount: Color

    public abstract val inputContentRequiredText: Color

    public abstract val inputContentIcon: Color

    public abstract val inputContentIconDisabled: Color

    /**
     * The input background has default and disabled states only.
     */
    public abstract val inputBackgroundDefault: Color

    public abstract val inputBackgroundDisabled: Color

    /**
     * Input borders cover active, cursor and error states; there is no default or disabled border
     * token in this group.
     */
    public abstract val inputBorderActive: Color

    public abstract val inputBorderCursor: Color

    public abstract val inputBorderError: Color

    /**
     * The product card has one border token, for the discount line, and four text tokens.
     */
    public abstract val productCardBorderDiscountLine: Color

    public abstract val productCardTextDiscount: Color

    public abstract val productCardTextTitle: Color

    public abstract val productCardTextPrice: Color

    public abstract val productCardTextMounth: Color

    /**
     * Stories border has two states, not viewed and viewed, plus a title text colour.
     */
    public abstract val storiesBorderNotViewed: Color

    public abstract val storiesBorderViewed: Color

    public abstract val storiesTextTitle: Color

    /**
     * Snackbar backgrounds vary by success, error and warning, but icon, title and action colours
     * are shared across all three.
     */
    public abstract val snackbarBackgroundSuccess: Color

    public abstract val snackbarBackgroundError: Color

    public abstract val snackbarBackgroundWarning: Color

    public abstract val snackbarIconDefault: Color

    public abstract val snackbarTextTitle: Color

    public abstract val snackbarTextAction: Color

    /**
     * Select mirrors the input content tokens one for one, but its border group has only an error
     * token, with no active or cursor state.
     */
    public abstract val selectBackgroundDefault: Color

    public abstract val selectBackgroundDisabled: Color

    public abstract val selectBorderError: Color

    public abstract val selectContentLabelDefault: Color

    public abstract val selectContentLabelDisabled: Color

    public abstract val selectContentPlaceholder: Color

    public abstract val selectContentPlaceholderDisabled: Color

    public abstract val selectContentTextFill: Color

    public abstract val selectContentTextFillDisabled: Color

    public abstract val selectContentDescription: Color

    public abstract val selectContentDescriptionError: Color

    public abstract val selectContentWordCount: Color

    public abstract val selectContentRequiredText: Color

    public abstract val selectContentIcon: Color

    public abstract val selectContentIconDisabled: Color

    /**
     * The ad banner defines one background and one text colour.
     */
    public abstract val adBannerBackgroundDefault: Color

    public abstract val adBannerTextDefault: Color

    /**
     * Alert view repeats a background, title, action and icon quadruple for each of info, warning
     * and negative, twelve tokens in all.
     */
    public abstract val alertViewInfoBackgroundDefault: Color

    public abstract val alertViewInfoTextTitle: Color

    public abstract val alertViewInfoTextAction: Color

    public abstract val alertViewInfoIconDefault: Color

    public abstract val alertViewWarningBackgroundDefault: Color

    public abstract val alertViewWarningTextTitle: Color

    public abstract val alertViewWarningTextAction: Color

    public abstract val alertViewWarningIconDefault: Color

    public abstract val alertViewNegativeBackgroundDefault: Color

    public abstract val alertViewNegativeTextTitle: Color

    public abstract val alertViewNegativeTextAction: Color

    public abstract val alertViewNegativeIconDefault: Color

    /**
     * Table view offers a default and an inverse background only.
     */
    public abstract val tableViewBackgroundDefault: Color

    public abstract val tableViewBackgroundInverse: Color

    /**
     * Tab defines an indicator background, a default background and title text, with no selected
     * or disabled variant.
     */
    public abstract val tabBackgroundIndicator: Color

    public abstract val tabBackgroundDefault: Color

    public abstract val tabTextTitle: Color

    /**
     * Progress bar separates track states, default and disabled, from two bar fills, green and
     * blue.
     */
    public abstract val progressBarBackgroundDisabled: Color

    public abstract val progressBarBackgroundDefault: Color

    public abstract val progressBarBackgroundBarGreen: Color

    public abstract val progressBarBackgroundBarBlue: Color

    /**
     * Result state gives one icon colour for each of six outcomes and shares its title and
     * subtitle text across all of them.
     */
    public abstract val resultStateIconSuccess: Color

    public abstract val resultStateIconExchange: Color

    public abstract val resultStateIconError: Color

    public abstract val resultStateIconWarning: Color

    public abstract val resultStateIconWaiting: Color

    public abstract val resultStateIconLoading: Color

    public abstract val resultStateTextTitle: Color

    public abstract val resultStateTextSubTitle: Color

    /**
     * The tariff card has a default background and icon, and most of its tokens are text variants;
     * resource text has a disabled form, and description has error and info forms.
     */
    public abstract val tarifCardBackgroundDefault: Color

    public abstract val tarifCardTextTitle: Color

    public abstract val tarifCardTextDescription: Color

    public abstract val tarifCardIconDefault: Color

    public abstract val tarifCardTextResource: Color

    public abstract val tarifCardTextResourceDisabled: Color

    public abstract val tarifCardTextDescriptionError: Color

    public abstract val tarifCardTextDescriptionInfo: Color

    public abstract val tarifCardTextServices: Color

    /**
     * The balance card has two backgrounds and two text tokens.
     */
    public abstract val balanceCardBackgroundDefault: Color

    public abstract val balanceCardBackgroundSecondary: Color

    public abstract val balanceCardTextAmount: Color

    public abstract val balanceCardTextDescription: Color

    /**
     * Switcher tokens cross selected and unselected with background and knob, then repeat all four
     * for disabled, giving eight values that the implementation sets one by one.
     */
    public abstract val switcherBackgroundSelected: Color

    public abstract val switcherBackgroundUnselected: Color

    public abstract val switcherKnobUnselected: Color

    public abstract val switcherKnobSelected: Color

    public abstract val switcherBackgroundSelectedDisabled: Color

    public abstract val switcherBackgroundUnselectedDisabled: Color

    public abstract val switcherKnobSelectedDisabled: Color

    public abstract val switcherKnobUnselectedDisabled: Color

    /**
     * Checkbox uses background and icon tokens when selected and a border token when unselected,
     * each with a disabled variant.
     */
    public abstract val checkboxBackgroundSelected: Color

    public abstract val checkboxBackgroundSelectedDisabled: Color

    public abstract val checkboxIconSelected: Color

    public abstract val checkboxIconSelectedDisabled: Color

    public abstract val checkboxBorderUnselected: Color

    public abstract val checkboxBorderUnselectedDisabled: Color

    /**
     * Radio has one disabled token, used whether or not the radio is selected.
     */
    public abstract val radioSelected: Color

    public abstract val radioUnselected: Color

    public abstract val radioDisabled: Color

    /**
     * Brand colours are two numbered steps and an accent, kept apart from the palette below.
     */
    public abstract val brandColor600: Color

    public abstract val brandColor700: Color

    public abstract val brandColorAccent: Color

    /**
     * Palette
     */
    public abstract val coreTeleportColorBlue1: Color
    /**
     * Blue continues the palette with the second through tenth steps. Every hue except Gray runs
     * from step 1 to step 10.
     */
    public abstract val coreTeleportColorBlue2: Color
    public abstract val coreTeleportColorBlue3: Color
    public abstract val coreTeleportColorBlue4: Color
    public abstract val coreTeleportColorBlue5: Color
    public abstract val coreTeleportColorBlue6: Color
    public abstract val coreTeleportColorBlue7: Color
    public abstract val coreTeleportColorBlue8: Color
    public abstract val coreTeleportColorBlue9: Color
    public abstract val coreTeleportColorBlue10: Color

    /**
     * Cyan has ten numbered steps.
     */
    public abstract val coreTeleportColorCyan1: Color
    public abstract val coreTeleportColorCyan2: Color
    public abstract val coreTeleportColorCyan3: Color
    public abstract val coreTeleportColorCyan4: Color
    public abstract val coreTeleportColorCyan5: Color
    public abstract val coreTeleportColorCyan6: Color
    public abstract val coreTeleportColorCyan7: Color
    public abstract val coreTeleportColorCyan8: Color
    public abstract val coreTeleportColorCyan9: Color
    public abstract val coreTeleportColorCyan10: Color

    /**
     * Geekblue has ten numbered steps.
     */
    public abstract val coreTeleportColorGeekblue1: Color
    public abstract val coreTeleportColorGeekblue2: Color
    public abstract val coreTeleportColorGeekblue3: Color
    public abstract val coreTeleportColorGeekblue4: Color
    public abstract val coreTeleportColorGeekblue5: Color
    public abstract val coreTeleportColorGeekblue6: Color
    public abstract val coreTeleportColorGeekblue7: Color
    public abstract val coreTeleportColorGeekblue8: Color
    public abstract val coreTeleportColorGeekblue9: Color
    public abstract val coreTeleportColorGeekblue10: Color

    /**
     * Gold has ten numbered steps.
     */
    public abstract val coreTeleportColorGold1: Color
    public abstract val coreTeleportColorGold2: Color
    public abstract val coreTeleportColorGold3: Color
    public abstract val coreTeleportColorGold4: Color
    public abstract val coreTeleportColorGold5: Color
    public abstract val coreTeleportColorGold6: Color
    public abstract val coreTeleportColorGold7: Color
    public abstract val coreTeleportColorGold8: Color
    public abstract val coreTeleportColorGold9: Color
    public abstract val coreTeleportColorGold10: Color

    /**
     * Gray is the only hue that runs to thirteen steps, so code that loops over step numbers for
     * every hue cannot assume ten.
     */
    public abstract val coreTeleportColorGray1: Color
    public abstract val coreTeleportColorGray2: Color
    public abstract val coreTeleportColorGray3: Color
    public abstract val coreTeleportColorGray4: Color
    public abstract val coreTeleportColorGray5: Color
    public abstract val coreTeleportColorGray6: Color
    public abstract val coreTeleportColorGray7: Color
    public abstract val coreTeleportColorGray8: Color
    public abstract val coreTeleportColorGray9: Color
    public abstract val coreTeleportColorGray10: Color
    public abstract val coreTeleportColorGray11: Color
    public abstract val coreTeleportColorGray12: Color
    public abstract val coreTeleportColorGray13: Color

    /**
     * Green has ten numbered steps.
     */
    public abstract val coreTeleportColorGreen1: Color
    public abstract val coreTeleportColorGreen2: Color
    public abstract val coreTeleportColorGreen3: Color
    public abstract val coreTeleportColorGreen4: Color
    public abstract val coreTeleportColorGreen5: Color
    public abstract val coreTeleportColorGreen6: Color
    public abstract val coreTeleportColorGreen7: Color
    public abstract val coreTeleportColorGreen8: Color
    public abstract val coreTeleportColorGreen9: Color
    public abstract val coreTeleportColorGreen10: Color

    /**
     * Lime has ten numbered steps.
     */
    public abstract val coreTeleportColorLime1: Color
    public abstract val coreTeleportColorLime2: Color
    public abstract val coreTeleportColorLime3: Color
    public abstract val coreTeleportColorLime4: Color
    public abstract val coreTeleportColorLime5: Color
    public abstract val coreTeleportColorLime6: Color
    public abstract val coreTeleportColorLime7: Color
    public abstract val coreTeleportColorLime8: Color
    public abstract val coreTeleportColorLime9: Color
    public abstract val coreTeleportColorLime10: Color

    /**
     * Magenta has ten numbered steps.
     */
    public abstract val coreTeleportColorMagenta1: Color
    public abstract val coreTeleportColorMagenta2: Color
    public abstract val coreTeleportColorMagenta3: Color
    public abstract val coreTeleportColorMagenta4: Color
    public abstract val coreTeleportColorMagenta5: Color
    public abstract val coreTeleportColorMagenta6: Color
    public abstract val coreTeleportColorMagenta7: Color
    public abstract val coreTeleportColorMagenta8: Color
    public abstract val coreTeleportColorMagenta9: Color
    public abstract val coreTeleportColorMagenta10: Color

    /**
     * Orange has ten numbered steps.
     */
    public abstract val coreTeleportColorOrange1: Color
    public abstract val coreTeleportColorOrange2: Color
    public abstract val coreTeleportColorOrange3: Color
    public abstract val coreTeleportColorOrange4: Color
    public abstract val coreTeleportColorOrange5: Color
    public abstract val coreTeleportColorOrange6: Color
    public abstract val coreTeleportColorOrange7: Color
    public abstract val coreTeleportColorOrange8: Color
    public abstract val coreTeleportColorOrange9: Color
    public abstract val coreTeleportColorOrange10: Color

    /**
     * Purple has ten numbered steps.
     */
    public abstract val coreTeleportColorPurple1: Color
    public abstract val coreTeleportColorPurple2: Color
    public abstract val coreTeleportColorPurple3: Color
    public abstract val coreTeleportColorPurple4: Color
    public abstract val coreTeleportColorPurple5: Color
    public abstract val coreTeleportColorPurple6: Color
    public abstract val coreTeleportColorPurple7: Color
    public abstract val coreTeleportColorPurple8: Color
    public abstract val coreTeleportColorPurple9: Color
    public abstract val coreTeleportColorPurple10: Color

    /**
     * Red has ten numbered steps.
     */
    public abstract val coreTeleportColorRed1: Color
    public abstract val coreTeleportColorRed2: Color
    public abstract val coreTeleportColorRed3: Color
    public abstract val coreTeleportColorRed4: Color
    public abstract val coreTeleportColorRed5: Color
    public abstract val coreTeleportColorRed6: Color
    public abstract val coreTeleportColorRed7: Color
    public abstract val coreTeleportColorRed8: Color
    public abstract val coreTeleportColorRed9: Color
    public abstract val coreTeleportColorRed10: Color

    /**
     * Volcano has ten numbered steps.
     */
    public abstract val coreTeleportColorVolcano1: Color
    public abstract val coreTeleportColorVolcano2: Color
    public abstract val coreTeleportColorVolcano3: Color
    public abstract val coreTeleportColorVolcano4: Color
    public abstract val coreTeleportColorVolcano5: Color
    public abstract val coreTeleportColorVolcano6: Color
    public abstract val coreTeleportColorVolcano7: Color
    public abstract val coreTeleportColorVolcano8: Color
    public abstract val coreTeleportColorVolcano9: Color
    public abstract val coreTeleportColorVolcano10: Color

    /**
     * Yellow is the last of the thirteen hues and has ten steps. The palette stands apart from the
     * badge tokens, which need not point to these entries.
     */
    public abstract val coreTeleportColorYellow1: Color
    public abstract val coreTeleportColorYellow2: Color
    public abstract val coreTeleportColorYellow3: Color
    public abstract val coreTeleportColorYellow4: Color
    public abstract val coreTeleportColorYellow5: Color
    public abstract val coreTeleportColorYellow6: Color
    public abstract val coreTeleportColorYellow7: Color
    public abstract val coreTeleportColorYellow8: Color
    public abstract val coreTeleportColorYellow9: Color
    public abstract val coreTeleportColorYellow10: Color
}
