/*
 * Does the same as ExecSqlFunction, but uses the execSQL overload without bind arguments; apply
 * always returns null.
 */
package app.room.internal;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlNoArgsFunction implements Function {
    public final String sql;

    public ExecSqlNoArgsFunction(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object apply(Object db) {
        ((SupportSQLiteDatabase) db).execSQL(this.sql);
        return null;
    }
}
