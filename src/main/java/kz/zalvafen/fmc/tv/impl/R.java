package kz.zalvafen.fmc.tv.impl;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int TvInfoFragment = 2131361806;
        public static final int TvInstructionsFragment = 2131361807;
        public static final int toBottomSheetScreen = 2131363337;
        public static final int toBrowserScreen = 2131363344;
        public static final int toTvChannelPage = 2131363647;
        public static final int toTvInstructionsScreen = 2131363650;
        public static final int tvChannelFragment = 2131363745;
        public static final int tv_channel_nav_graph = 2131363747;
        public static final int tv_info_nav_graph = 2131363748;
        public static final int tv_instructions_nav_graph = 2131363750;

        private id() {
        }
    }

    public static final class navigation {
        public static final int tv_channel_nav_graph = 2131820712;
        public static final int tv_info_nav_graph = 2131820713;
        public static final int tv_instructions_nav_graph = 2131820714;

        private navigation() {
        }
    }
}
