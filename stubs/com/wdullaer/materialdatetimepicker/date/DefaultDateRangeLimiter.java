// Stand-in for the date-time picker library's DefaultDateRangeLimiter
// (com.wdullaer.materialdatetimepicker.date.DefaultDateRangeLimiter): the earliest and latest dates
// the picker offers (null: no limit).
package com.wdullaer.materialdatetimepicker.date;

import java.util.Calendar;

public class DefaultDateRangeLimiter {
    Calendar mMinDate, mMaxDate;

    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }
}
