package kz.zalvafen.obm.offer.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int bottom_sheet_nav_graph = 2131361996;
        public static final int offerFragment;
        public static final int offer_nav_graph = 2131362778;
        public static final int toBottomSheet;

        private id() {
        }

        static {
            offerFragment = 2131362771;
            toBottomSheet = 2131363335;
        }
    }

    public static final class navigation {
        public static final int offer_nav_graph = 2131820658;

        private navigation() {
        }
    }
}
