package app.room.internal;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Compiles the statement's o field on the given database, binds each entry of its p list in list
 * order, then returns whatever the wrapped function returns for the compiled program.
 */
public final class BoundStatementFunction implements Function {
    public final AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement statement;
    public final Function function;

    public BoundStatementFunction(AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement statement, Function function) {
        this.statement = statement;
        this.function = function;
    }

    @Override
    public final Object apply(Object db) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement autoClosingSupportSqliteStatement = this.statement;
        Function function = this.function;
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) db;
        SupportSQLiteProgram statement = supportSQLiteDatabase.compileStatement(autoClosingSupportSqliteStatement.o);
        int bindPosition = 0;
        while (bindPosition < autoClosingSupportSqliteStatement.p.size()) {
            // SQLite bind positions are 1-based
            int position = bindPosition + 1;
            Object arg = autoClosingSupportSqliteStatement.p.get(bindPosition);
            // Null entries bind SQL NULL; values other than Long, Double, String and byte[] match
            // no branch, so nothing is bound at that position.
            if (arg == null) {
                statement.bindNull(position);
            } else if (arg instanceof Long) {
                statement.bindLong(position, (Long) arg);
            } else if (arg instanceof Double) {
                statement.bindDouble(position, (Double) arg);
            } else if (arg instanceof String) {
                statement.bindString(position, (String) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(position, (byte[]) arg);
            }
            // Reuses position as the next index: index 2 binds at position 3, then the loop
            // continues at index 3.
            bindPosition = position;
        }
        return function.apply(statement);
    }
}
