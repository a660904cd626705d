package app.base;

/**
 * Query arguments: each item binds its position to a column.
 */
public final class Schema {
    public static class Ref {
        public final Column column;

        public Ref(Column column) {
            this.column = column;
        }
    }

    public static class Item {
        public final Ref ref;
        public final int position;

        public Item(Ref ref, int position) {
            this.ref = ref;
            this.position = position;
        }
    }
}
