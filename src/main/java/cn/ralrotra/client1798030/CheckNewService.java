/*
 * Keeps the new-content alarm. Each start command either stops the service when bgnotification is
 * off, or re-arms a repeating RTC_WAKEUP broadcast to CheckAlarmReceiver that fires now and then
 * every interval minutes. Destroying the service cancels that alarm. onStartCommand and onDestroy
 * build the same PendingIntent through alarmIntent, which is what lets cancel match the alarm set
 * earlier.
 */
package cn.ralrotra.client1798030;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/** Polls for new content: a repeating alarm every "interval" minutes while bgnotification is on. */
public class CheckNewService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new CheckNewServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("bgnotification", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        long interval;
        try {
            // The preference holds minutes as a string, e.g. "30" gives 1,800,000 ms. A value that
            // is not a number falls back to 30 minutes.
            interval = Long.parseLong(prefs.getString("interval", "30")) * 60000L;
        } catch (NumberFormatException e) {
            interval = 30 * 60000L;
        }
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), interval, alarmIntent(this));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(this));
        super.onDestroy();
    }

    static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, CheckAlarmReceiver.class), 0);
    }
}
