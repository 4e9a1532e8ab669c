package kz.zalvafen.mfs.edit.person.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int editPersonFragment = 2131362211;
        public static final int mfs_edit_person_nav_graph = 2131362640;

        private id() {
        }
    }

    public static final class navigation {
        public static final int mfs_edit_person_nav_graph = 2131820623;

        private navigation() {
        }
    }

    public static final class string {
        public static final int mfs_cancel = 2132017927;
        public static final int mfs_confirm = 2132017938;
        public static final int mfs_data_verification = 2132017945;
        public static final int mfs_edit_and_save_data = 2132017961;
        public static final int mfs_edit_data = 2132017963;
        public static final int mfs_enter_data = 2132017965;
        public static final int mfs_enter_iin = 2132017967;
        public static final int mfs_fill_at_least_one_field = 2132017974;
        public static final int mfs_fill_fields = 2132017975;
        public static final int mfs_first_name = 2132017976;
        public static final int mfs_iin = 2132017992;
        public static final int mfs_iin_length_error = 2132017994;
        public static final int mfs_last_name = 2132018012;
        public static final int mfs_patronymic = 2132018058;
        public static final int mfs_save = 2132018186;
        public static final int mfs_save_changes = 2132018187;
        public static final int mfs_verify_or_change_data = 2132018252;

        private string() {
        }
    }
}
