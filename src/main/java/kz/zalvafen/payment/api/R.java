package kz.zalvafen.payment.api;

public final class R {
    private R() { }

    public static final class id {

        private id() { }
        public static final int eshop_select_payment_type_nav_graph = 2131362246;

        public static final int payment_calendar_nav_graph = 2131362827;

        public static final int payment_process_nav_graph = 2131362828;
    }

    public static final class navigation {
        private navigation() { }
        public static final int eshop_select_payment_type_nav_graph = 2131820584;

        public static final int payment_calendar_nav_graph = 2131820661;

        public static final int payment_process_nav_graph = 2131820662;
    }

}
