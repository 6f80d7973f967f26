// Stand-in for JPush's push SDK: it logs what it would report.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    /**
     * JPush's SDK counts usage here.
     */
    public static void onResume(Context context) { Log.d(TAG, "onResume " + context); }
    public static void onPause(Context context) { Log.d(TAG, "onPause " + context); }
}
