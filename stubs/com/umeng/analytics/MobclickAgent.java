// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are written to the log
// (tag "MobclickAgent").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.i("MobclickAgent", eventId + " " + map + " " + value);
    }
}
