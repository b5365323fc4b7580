/**
 * Stand-in for Room's RoomOpenHelper: creates the schema on a new database, checks on each open
 * that the stored schema is the one expected (by identity hash, or table by table when there is no
 * hash), and refuses a database that fails the check.
 */
package k1;

import android.database.Cursor;

public final class RoomOpenHelper extends o1.SupportSQLiteOpenHelper.Callback {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /** A file that already holds tables must match the expected schema after the missing ones are added. */
    @Override
    public void onCreate(o1.SupportSQLiteDatabase db) {
        boolean empty;
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'", null)) {
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        delegate.a(db);
        if (!empty) {
            validate(db);
        }
        updateIdentity(db);
        delegate.c();
    }

    /** The app gives no migrations, so as in Room a version change without one is refused. */
    @Override
    public void onUpgrade(o1.SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(o1.SupportSQLiteDatabase db) {
        checkIdentity(db);
        delegate.d(db);
    }

    private void checkIdentity(o1.SupportSQLiteDatabase db) {
        boolean hasMasterTable;
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMasterTable = cursor.moveToFirst();
        }
        if (hasMasterTable) {
            String hash = null;
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (cursor.moveToFirst()) {
                    hash = cursor.getString(0);
                }
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number.");
            }
        } else {
            // No stored hash: the tables themselves must match.
            validate(db);
            delegate.e();
            updateIdentity(db);
        }
    }

    private void validate(o1.SupportSQLiteDatabase db) {
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
        }
    }

    private void updateIdentity(o1.SupportSQLiteDatabase db) {
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        o1.SupportSQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.bindString(1, identityHash);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Delegate: the schema of one version. a = createAllTables, b = dropAllTables, c = onCreate,
     * d = onOpen, e = onPostMigrate, f = onPreMigrate, g = onValidateSchema.
     */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(o1.SupportSQLiteDatabase db);

        public abstract void b(o1.SupportSQLiteDatabase db);

        public abstract void c();

        public abstract void d(o1.SupportSQLiteDatabase db);

        public abstract void e();

        public abstract void f(o1.SupportSQLiteDatabase db);

        public abstract b_2 g(o1.SupportSQLiteDatabase db);
    }

    /** ValidationResult: a = the schema matches, b = what was expected and found when it does not. */
    public static final class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String expectedFoundMessage) {
            this.a = valid;
            this.b = expectedFoundMessage;
        }
    }
}
