package kz.zalvafen.common.bottomsheet;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int bottom_sheet_nav_graph = 2131361996;
        public static final int bottomSheetFragment = 2131361994;

        private id() {
        }
    }

    public static final class navigation {

        public static final int bottom_sheet_nav_graph = 2131820555;

        private navigation() {
        }
    }
}
