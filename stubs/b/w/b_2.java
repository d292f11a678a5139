// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its obfuscated name b.w.b_2:
// a shared statement (b.w.o) whose a(stmt, entity) binds one entity.
package b.w;

public abstract class b_2<T> extends o {
    public b_2(i database) {
        super(database);
    }

    public abstract void a(b.y.a.f_2 statement, T entity);
}
