// Stand-in for Play services' SuccessContinuation (obfuscated, as c.e.b.b.j.g): maps a task's
// successful result to the next task.
package c.e.b.b.j;

public interface g<T, R> {
    h_2<R> a(T result) throws Exception;
}
