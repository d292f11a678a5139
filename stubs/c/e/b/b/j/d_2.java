// Stand-in for Play services' OnFailureListener (obfuscated c.e.b.b.j.d_2): a(e) = onFailure.
package c.e.b.b.j;

public interface d_2 {
    void a(Exception e);
}
