package kz.zalvafen.communication.faq.api;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int faq_detail_nav_graph = 2131362273;
        public static final int faq_nav_graph = 2131362274;

        private id() {
        }
    }

    public static final class navigation {

        public static final int faq_detail_nav_graph = 2131820591;
        public static final int faq_nav_graph = 2131820592;

        private navigation() {
        }
    }
}
