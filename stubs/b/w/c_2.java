// Stand-in for androidx.room.EntityInsertionAdapter under its obfuscated name b.w.c_2: c() the SQL,
// a(stmt, entity) bind, a(entity) / a(list) insert.
package b.w;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(i database) {
        super(database);
    }

    public abstract String c();

    public abstract void a(b.y.a.f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a((b.y.a.f_2) statement, entity);
    }

    public void a(T entity) {
        insert(entity);
    }

    public void a(Iterable<? extends T> entities) {
        insert(entities);
    }
}
