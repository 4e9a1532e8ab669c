package kz.zalvafen.mfs.edit.person.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int mfs_edit_person_nav_graph = 2131362640;

        private id() {
        }
    }

    public static final class navigation {
        public static final int mfs_edit_person_nav_graph = 2131820623;

        private navigation() {
        }
    }
}
