// Stand-in for androidx.lifecycle.Observer (obfuscated b.p.q): a(value) = onChanged.
package b.p;

public interface q<T> {
    void a(T t);
}
