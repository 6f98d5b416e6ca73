/*
 * Defers an execSQL call with bind arguments until apply receives the database, which must be a
 * SupportSQLiteDatabase or the cast fails.
 */
package app.room.internal;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function {
    public final String sql;
    public final Object[] bindArgs;

    public ExecSqlFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object db) {
        ((SupportSQLiteDatabase) db).execSQL(this.sql, this.bindArgs);
        return null;
    }
}
