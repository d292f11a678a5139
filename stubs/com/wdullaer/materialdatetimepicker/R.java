// Stand-in for the date-time picker library's resources (com.wdullaer.materialdatetimepicker.R): its
// OK and Cancel texts are the platform's.
package com.wdullaer.materialdatetimepicker;

public final class R {
    public static final class string {
        public static final int mdtp_ok = android.R.string.ok;
        public static final int mdtp_cancel = android.R.string.cancel;
    }
}
