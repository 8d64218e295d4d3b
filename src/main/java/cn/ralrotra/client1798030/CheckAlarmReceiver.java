/*
 * On each alarm broadcast, reads the app's preference file. Only when background notification is
 * on and the current hour falls inside the start..end window does it fetch the notification
 * service and start a CheckNewContentThread with this receiver and the application context.
 */
package cn.ralrotra.client1798030;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.CheckNewContentThread;

/** Runs one new-content check per alarm, when notifications are on and the hour is in the start..end window. */
public class CheckAlarmReceiver extends BroadcastReceiver {
    public static int unreadCount;
    /**
     * Assigned just before the check thread is started with this receiver.
     */
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (!prefs.getBoolean("bgnotification", false)
                || !inWindow(prefs.getString("starttime", "8"), prefs.getString("endtime", "22"), hour))
            return;
        Context app = context.getApplicationContext();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new CheckNewContentThread(this, app).start();
    }

    /**
     * Start is inclusive and end exclusive, and equal values mean all day. A start after the end
     * wraps past midnight, e.g. 22..6 accepts 23 and 5 but not 6.
     */
    static boolean inWindow(String start, String end, int hour) {
        int s = Integer.parseInt(start), e = Integer.parseInt(end);
        if (s == e)
            return true;
        return s < e ? hour >= s && hour < e : hour >= s || hour < e;
    }
}
