// Stands in for net.zetetic:sqlcipher-android's SupportOpenHelperFactory (the real package stays on
// the class path): the real factory opens Room's databases through SQLCipher's native library
// (libsqlcipher.so), which does not load in Robolectric's JVM. This stand-in opens them through the
// platform's own SQLite (androidx.sqlite's framework helper), so the files are not encrypted and
// the passphrase is kept but not applied.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
