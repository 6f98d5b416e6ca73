package app.room.internal;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Compiles the statement's sql field on the given database, binds each entry of its binds list in
 * list order, then returns whatever the wrapped function returns for the compiled program.
 */
public final class BoundStatementFunction implements Function {
    // Room's AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement, a class of its package only
    public final SupportSQLiteStatement statement;
    public final Function function;

    public BoundStatementFunction(SupportSQLiteStatement statement, Function function) {
        this.statement = statement;
        this.function = function;
    }

    @Override
    public final Object apply(Object db) {
        SupportSQLiteStatement autoClosingSupportSqliteStatement = this.statement;
        List<?> binds = (List<?>) RoomFields.get(autoClosingSupportSqliteStatement, "binds");
        Function function = this.function;
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) db;
        SupportSQLiteProgram statement = supportSQLiteDatabase.compileStatement((String) RoomFields.get(autoClosingSupportSqliteStatement, "sql"));
        int bindPosition = 0;
        while (bindPosition < binds.size()) {
            // SQLite bind positions are 1-based
            int position = bindPosition + 1;
            Object arg = binds.get(bindPosition);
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
