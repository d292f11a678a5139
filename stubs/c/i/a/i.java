// Stand-in for the date-time picker library's R.string (obfuscated c.i.a.i): its OK and Cancel texts
// are the platform's.
package c.i.a;

public final class i {
    public static final int mdtp_ok = android.R.string.ok;
    public static final int mdtp_cancel = android.R.string.cancel;
}
