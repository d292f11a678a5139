// Stand-in for Play services' Continuation (obfuscated, as c.e.b.b.j.a): maps a finished task to a
// result.
package c.e.b.b.j;

public interface a<T, R> {
    R a(h_2<T> task) throws Exception;
}
