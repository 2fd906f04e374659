// Stand-in for the JPush SDK: no push cloud here; the registration id comes from the system property "jpush.registration.id".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("jpush.registration.id", "local-device");
    }
}
