// Stand-in for Play services' OnCompleteListener (obfuscated c.e.b.b.j.c_2): a(task) = onComplete.
package c.e.b.b.j;

public interface c_2<T> {
    void a(h_2<T> task);
}
