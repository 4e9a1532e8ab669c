/*
 * Gson target for the response that describes the tariff resource pages. Each page nests a tariff
 * card with the tariff id, an optional banner and resource blocks; a block has header info and a
 * list of resources, and a resource may carry buttons and an extension sheet. The Button class is
 * shared by the banner, the resources and the extension sheet, so a change to it affects all
 * three. Lists may be null and may also hold null entries, so readers have to skip both.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The resource pages of my tariff, one page a tariff card. Every field is nullable because Gson
 * leaves absent keys null.
 */
data class ResourcePagesApiModel(
    @SerializedName("pages") val pages: List<Page?>?,
) {
    /**
     * One page of the response; any of its three parts may be absent.
     */
    data class Page(
        @SerializedName("tariffCard") val tariffCard: TariffCard?,
        @SerializedName("banner") val banner: Banner?,
        @SerializedName("resourceBlocks") val resourceBlocks: List<ResourceBlock?>?,
    ) {
        /**
         * Carries only the tariff id.
         */
        data class TariffCard(
            @SerializedName("tariffId") val tariffId: String?,
        )

        /**
         * type is kept as a raw string; nothing here maps it to a kind.
         */
        data class Banner(
            @SerializedName("type") val type: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("button") val button: Button?,
        )

        /**
         * Title, action and type arrive as raw strings and are not checked here.
         */
        data class Button(
            @SerializedName("title") val title: String?,
            @SerializedName("action") val action: String?,
            @SerializedName("type") val type: String?,
        )

        data class ResourceBlock(
            @SerializedName("blockInfo") val blockInfo: BlockInfo?,
            @SerializedName("resources") val resources: List<Resource?>?,
        ) {
            /**
             * Header of a block; type and status stay raw strings.
             */
            data class BlockInfo(
                @SerializedName("type") val type: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("subtitle") val subtitle: String?,
                @SerializedName("status") val status: String?,
            )

            /**
             * remainPercent is a nullable Int with no range checked here, and expirationDate and
             * remaining stay strings, so any parsing or formatting happens outside this model.
             */
            data class Resource(
                @SerializedName("id") val id: String?,
                @SerializedName("type") val type: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("expirationDate") val expirationDate: String?,
                @SerializedName("remainPercent") val remainPercent: Int?,
                @SerializedName("remaining") val remaining: String?,
                @SerializedName("valueIcon") val valueIcon: String?,
                @SerializedName("icons") val icons: List<String?>?,
                @SerializedName("unlimitedServiceIcons") val unlimitedServiceIcons: List<String?>?,
                @SerializedName("buttons") val buttons: List<Button?>?,
                @SerializedName("extendBottomSheet") val extendBottomSheet: ExtendBottomSheet?,
            ) {
                /**
                 * Contents of the sheet for extending a resource; prolongCode is passed through as
                 * received.
                 */
                data class ExtendBottomSheet(
                    @SerializedName("title") val title: String?,
                    @SerializedName("subtitle") val subtitle: String?,
                    @SerializedName("description") val description: String?,
                    @SerializedName("prolongCode") val prolongCode: String?,
                    @SerializedName("buttons") val buttons: List<Button?>?,
                )
            }
        }
    }
}
