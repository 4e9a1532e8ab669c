/*
 * Holds the fixed legacy palette as one singleton whose properties are Compose colors built from
 * 32-bit ARGB literals, with alpha as the top byte. The object itself is the default value of the
 * legacy colors composition local, so reads through the legacy theme return these constants.
 */
package kz.talrevia.core.ui.compose.theme.legacy

import androidx.compose.ui.graphics.Color

object LegacyColors {
    /**
     * Each property is its own literal, so entries that share a hex value still change one at a
     * time when edited.
     */
    val textPrimary = Color(0xFF121517)
    val textParagraph = Color(0xFF3D3F41)
    val textSecondary = Color(0xFF686868)
    val textDisabled = Color(0xFFA4A5A5)
    val textWhite = Color(0xFFFFFFFF)
    /**
     * This is the same literal as backgroundBrandPrimary, borderBrandPrimary,
     * buttonBrandPrimaryActive, iconBrandPrimary and additionalMagenta; editing this one leaves
     * the others unchanged.
     */
    val textLink = Color(0xFFE5007C)
    /**
     * This has the same value as buttonBrandPrimaryDisabled.
     */
    val textLinkVisited = Color(0xFFF491C7)
    /**
     * This has the same value as borderNegative, buttonRedActive, iconNegative and additionalRed.
     */
    val textNegative = Color(0xFFDD2E32)
    val colorTextTertiary = Color(0xFF656768)
    /**
     * An alpha byte of 0x00 makes the color fully transparent, whatever the other channels hold.
     */
    val backgroundTransparent = Color(0x00000000)
    val backgroundBrandPrimary = Color(0xFFE5007C)
    val backgroundBrandSecondary = Color(0xFF00234D)
    /**
     * This value is reused by buttonSecondaryActive and buttonSecondaryPressed.
     */
    val backgroundDarkGray = Color(0xFFE7E8E8)
    val backgroundMidGray = Color(0xFFF0F1F1)
    val backgroundLightGray = Color(0xFFF9F9F9)
    val backgroundWhite = Color(0xFFFFFFFF)
    val backgroundYellow = Color(0xFFFFD100)
    val borderBrandPrimary = Color(0xFFE5007C)
    val borderDarkGray = Color(0xFFC4C5C5)
    val borderMidGray = Color(0xFFF0F1F1)
    val borderLightGray = Color(0xFFF9F9F9)
    val borderNegative = Color(0xFFDD2E32)
    val buttonBrandPrimaryActive = Color(0xFFE5007C)
    val buttonBrandPrimaryHover = Color(0xFFEA2E94)
    val buttonBrandPrimaryDisabled = Color(0xFFF491C7)
    val buttonBrandPrimaryPressed = Color(0xFFC30069)
    val buttonBrandSecondaryActive = Color(0xFF00234D)
    val buttonBrandSecondaryHover = Color(0xFF2E4B6D)
    val buttonBrandSecondaryDisabled = Color(0xFF5E748F)
    val buttonBrandSecondaryPressed = Color(0xFF001E41)
    val buttonSecondaryActive = Color(0xFFE7E8E8)
    val buttonSecondaryHover = Color(0xFFEEEEEE)
    val buttonSecondaryDisabled = Color(0xFFEBECEC)
    /**
     * This matches buttonSecondaryActive, so the pressed and active states render alike.
     */
    val buttonSecondaryPressed = Color(0xFFE7E8E8)
    val buttonRedActive = Color(0xFFDD2E32)
    val buttonRedHover = Color(0xFFE55E62)
    val buttonRedDisabled = Color(0xFFED9194)
    val buttonRedPressed = Color(0xFFD60005)
    val iconBrandPrimary = Color(0xFFE5007C)
    val iconBrandSecondary = Color(0xFF00234D)
    val iconSecondary = Color(0xFF848484)
    val iconWhite = Color(0xFFFFFFFF)
    val iconPositive = Color(0xFF82CA33)
    val iconWarning = Color(0xFFFF7F00)
    val iconNegative = Color(0xFFDD2E32)
    val additionalBlack = Color(0xFF121517)
    val additionalLime = Color(0xFF6FAC2B)
    val additionalYellow = Color(0xFFD9B200)
    val additionalOrange = Color(0xFFD96C00)
    val additionalRed = Color(0xFFDD2E32)
    val additionalMagenta = Color(0xFFE5007C)
    val additionalPurple = Color(0xFF8443D6)
    val additionalBlue = Color(0xFF0650E2)
    val additionalAqua = Color(0xFF0399DF)
    val additionalCyan = Color(0xFF2ABBDC)
    val additionalLightBlack = Color(0xFFF5F5F5)
    val additionalLightLime = Color(0xFFF3FAEB)
    val additionalLightYellow = Color(0xFFFFFAE6)
    val additionalLightOrange = Color(0xFFFFF2E6)
    val additionalLightRed = Color(0xFFFBE6E6)
    val additionalLightMagenta = Color(0xFFFCEBF7)
    val additionalLightPurple = Color(0xFFF3ECFB)
    val additionalLightBlue = Color(0xFFE6EEFC)
    val additionalLightAqua = Color(0xFFE6F5FC)
    val additionalLightCyan = Color(0xFFEAF8FC)
    /**
     * This is identical to additionalLightMagenta.
     */
    val additionalLightPink = Color(0xFFFCEBF7)
    val additionalGreen = Color(0xFF12D14E)
    val colorGrayDark = Color(0xFF6F6F6F)
    val colorGrayLightSecond = Color(0xFFF8F8F8)
    val colorSnackBarError = Color(0xFFEE6F2D)
    val colorSnackBarSuccess = Color(0xFF00A843)
}
