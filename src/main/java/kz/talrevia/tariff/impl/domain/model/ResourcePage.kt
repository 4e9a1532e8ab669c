/*
 * Immutable model of a tariff resource page. A page carries its tariff id, an optional banner and
 * a list of resource blocks, and each block holds resources. Every enum in the model includes an
 * UNKNOWN member.
 */
package kz.talrevia.tariff.impl.domain.model

data class ResourcePage(
    val tariffId: String,
    val banner: Banner?,
    val resourceBlocks: List<ResourceBlock>
) {

    data class Banner(
        val type: Type,
        val title: String,
        val icon: String?,
        val button: Button?
    ) {

        enum class Type {
            INFORMATION_BANNER,
            WITH_BUTTON,
            UNKNOWN
        }
    }

    /**
     * Banners, resources and the extend bottom sheet all use this one Button type, so a new Action
     * or Type constant reaches all three.
     */
    data class Button(
        val title: String,
        val action: Action,
        val type: Type
    ) {

        enum class Action {
            CHANGE_TARIFF,
            SHOW_SERVICES,
            SHOW_ROAMING,
            EXTEND,
            EXTEND_ACCEPT,
            EXTEND_CANCEL,
            UNKNOWN
        }

        /**
         * Each constant carries a string value, but UNKNOWN carries null, so code that reads value
         * must handle null.
         */
        enum class Type(val value: String?) {
            PRIMARY("primary"),
            SECONDARY("secondary"),
            TEXT("text"),
            SMALL_TEXT("smallText"),
            UNKNOWN(null)
        }
    }

    data class ResourceBlock(
        val blockInfo: BlockInfo?,
        val resources: List<Resource>
    ) {

        data class BlockInfo(
            val type: Type,
            val title: String?,
            val status: Status,
            val subtitle: String?
        ) {
            enum class Status {
                ACTIVE, INACTIVE, UNKNOWN
            }

            enum class Type {
                MAIN_RESOURCES, ADDITIONAL_RESOURCES, UNKNOWN
            }
        }

        data class Resource(
            val id: String,
            val type: Type,
            val title: String,
            val expirationDate: String?,
            val remainPercent: Int,
            val remaining: String?,
            val valueIcon: String?,
            val icons: List<String>,
            val unlimitedServiceIcons: List<String>,
            val buttons: List<Button>,
            val extendBottomSheet: ExtendBottomSheet?
        ) {

            /**
             * This is a plain class, not a data class, so it compares by identity. Two Resource
             * copies that hold separate but equal sheets are therefore not equal.
             */
            class ExtendBottomSheet(
                val title: String,
                val subtitle: String,
                val description: String,
                val prolongCode: String,
                val buttons: List<Button>
            )

            enum class Type {
                DATA, VOICE, UNLIMITED_SERVICES, SMS, UNKNOWN
            }
        }
    }
}
