/**
 * Stand-in for Room's RoomOpenHelper: creates the schema on a new database, checks on each open
 * that the stored schema is the one expected (by identity hash, or table by table when there is no
 * hash), and refuses a database that fails the check.
 */
package k1;

import android.database.Cursor;

public final class RoomOpenHelper extends o1.SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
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
        delegate.createAllTables(db);
        if (!empty) {
            validate(db);
        }
        updateIdentity(db);
        delegate.onCreate();
    }

    /** The app gives no migrations, so as in Room a version change without one is refused. */
    @Override
    public void onUpgrade(o1.SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // The configuration is never consulted, so this throws even where Room would drop and
        // re-create the tables because the builder allowed destructive migration.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(o1.SupportSQLiteDatabase db) {
        checkIdentity(db);
        delegate.onOpen(db);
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
            delegate.onPostMigrate();
            updateIdentity(db);
        }
    }

    private void validate(o1.SupportSQLiteDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }

    private void updateIdentity(o1.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        o1.SupportSQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.bindString(1, identityHash);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Delegate: the schema of one version.
     */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(o1.SupportSQLiteDatabase db);

        public abstract void dropAllTables(o1.SupportSQLiteDatabase db);

        public abstract void onCreate();

        public abstract void onOpen(o1.SupportSQLiteDatabase db);

        public abstract void onPostMigrate();

        public abstract void onPreMigrate(o1.SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(o1.SupportSQLiteDatabase db);
    }

    /** ValidationResult: whether the schema matches, and what was expected and found when it does not. */
    public static final class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean valid, String expectedFoundMessage) {
            this.isValid = valid;
            this.expectedFoundMsg = expectedFoundMessage;
        }
    }
}
