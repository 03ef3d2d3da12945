/*
 * Posts a daily vocabulary notification driven by a repeating alarm. setAlarmForDailyNoti
 * schedules an inexact daily wake-up alarm whose ACTION_DAILY_NOTI broadcast comes back to
 * onReceive. onReceive picks a random word from LessonActivity.readVocabData, hands it to
 * createNotification, then briefly wakes the screen. The notification shows the word and its
 * meaning, or generic text when no word is available. Tapping it opens LookUpActivity with the
 * shown title as KEY_WORD.
 */
package com.dranovo.englishvietnamesedictionary.utility.noti;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class AlarmReceiver extends BroadcastReceiver {
    static final String TAG = "DUDU_" + AlarmReceiver.class.getSimpleName();

    /**
     * Fixed ID passed to both cancel and notify, so each new daily notification replaces the one
     * before.
     */
    public static final int NOTIFICATION_ID = 1004;
    /**
     * Must match between the builder and the channel created on Android O and later, or the
     * notification has no valid channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public static final String NOTIFICATION_CHANNEL_NAME = "Vocabulary";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "";

    public static final String NOTIFICATION_CONTENT_TITLE = "Vocabulary";

    /**
     * Android instantiates manifest-declared receivers through a public no-argument constructor.
     */
    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the daily alarm's action is handled; other broadcasts are ignored.
        if (intent.getAction().equals("ACTION_DAILY_NOTI")) {
            String value = intent.getStringExtra("KEY_FOO_STRING");
            Log.d(TAG, "onReceive() - value: " + value);

            // Stays null when the vocabulary list is null, empty or fails to load, which selects
            // the generic text in createNotification.
            WordModel notifiedVocab = null;
            try {
                List<WordModel> result = LessonActivity.readVocabData(context);
                if (result != null && result.size() > 0) {
                    int size = result.size();
                    // With 3 words, nextInt(3) yields 0, 1 or 2, each equally likely.
                    int randomIndex = new Random().nextInt(size); // any index in 0..size-1
                    notifiedVocab = result.get(randomIndex);
                }
                // When notifiedVocab is still null this dereference throws; the catch below
                // absorbs it and the notification goes out with generic text.
                Log.d(TAG, String.format("onReceive() - notifiedVocab: %s - %s", notifiedVocab.getWord() , notifiedVocab.getMeaning()));
            } catch (Exception e) {
                // fall back to the generic notification text
            }

            createNotification(notifiedVocab);
            try {
                PowerManager powerManager = (PowerManager) MyApplication.self().getSystemService(Context.POWER_SERVICE);
                // The 10000 ms timeout releases the lock automatically after ten seconds, so no
                // explicit release is needed.
                powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "example").acquire(10000L);
            } catch (Exception e) {
                // wake lock is optional
            }
        }
    }

    /**
     * Builds and posts the notification; any exception is logged and dropped, so a failure here
     * does not crash the receiver.
     */
    private void createNotification(WordModel vocab) {
        try {
            Log.d(TAG, "notifyMessage() message=");
            String contentTitle = "Daily vocabulary";
            String contentText = "Learn vocabulary with detailed meaning and examples";
            if(vocab != null) {
                contentTitle = vocab.getWord();
                contentText = vocab.getMeaning();
            }

            // create notification
            NotificationManager notificationManager = (NotificationManager) MyApplication.self().getSystemService(Context.NOTIFICATION_SERVICE);

            Intent lookUpIntent = new Intent(MyApplication.self(), LookUpActivity.class);
            lookUpIntent.putExtra("KEY_WORD", contentTitle);
            lookUpIntent.putExtra("", AlarmReceiver.class.getSimpleName());
            lookUpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so a tap opens the most recently shown word.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.self(), 0, lookUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent stopTestIntent = new Intent(MyApplication.self(), MainScreen.class);
            stopTestIntent.setAction("ACTION_STOP_TEST");
            stopTestIntent.setFlags(Intent.FLAG_FROM_BACKGROUND);
            PendingIntent stopTestPendingIntent = PendingIntent.getService(MyApplication.self(), 0, stopTestIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            new NotificationCompat.Action.Builder(null, "Stop test", stopTestPendingIntent).build();

            // PRIORITY_MAX applies before Android O; from O on, the channel importance decides how
            // the notification is shown.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyApplication.self(), NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(MyApplication.self().getResources(), R.mipmap.ic_launcher_ddict_round))
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false).setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Channels exist only from Android O; creating one that already exists keeps its
            // current importance, and a null sound makes it silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_ddict_round);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                // Clears any earlier notification with the same ID before the new one is posted.
                notificationManager.cancel(NOTIFICATION_ID);
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            Notification notification = notificationBuilder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Log.d(TAG, "createNotification() - Exception: " + e.getMessage());
        }
    }

    /**
     * Acquires wake locks only when the screen is off: a full lock that turns the screen on and
     * keeps it lit briefly after release, plus a CPU lock, each timed out after 10 seconds.
     */
    private void wakeUpLock() {
        PowerManager powerManager = (PowerManager) MyApplication.self().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        Log.i(TAG, "screen on: " + isScreenOn);

        if (isScreenOn == false) {
            Log.i(TAG, "screen on if: " + isScreenOn);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wakeLock.acquire(10000);
            PowerManager.WakeLock cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            cpuWakeLock.acquire(10000);
        }
    }

    /**
     * Repeated calls build an equal intent with the same request code, so AlarmManager replaces
     * the existing alarm instead of adding another; exceptions are logged and swallowed.
     */
    public static void setAlarmForDailyNoti() {
        try {
            Log.d(TAG, "setAlarmForDailyNoti()");

            AlarmManager alarmMgr = (AlarmManager) MyApplication.self().getSystemService(Context.ALARM_SERVICE);

            Intent iStartNoti = new Intent(MyApplication.self(), AlarmReceiver.class);
            iStartNoti.setAction("ACTION_DAILY_NOTI");
            iStartNoti.putExtra("KEY_FOO_STRING", "Medium AlarmManager Demo");

            PendingIntent alarmIntent = PendingIntent.getBroadcast(MyApplication.self(), 0, iStartNoti, PendingIntent.FLAG_UPDATE_CURRENT);

            // First alarm fires 25 minutes from now, then repeats every 24h.
            long firstTriggerMillis = System.currentTimeMillis() + 25 * 60 * 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 40);
            // Example: called at 10:00, the first alarm fires around 10:25 (1,500,000 ms later)
            // and then about every 24 hours. Inexact delivery lets the system shift each firing,
            // and RTC_WAKEUP wakes the device for it.
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTriggerMillis, AlarmManager.INTERVAL_DAY, alarmIntent);
        } catch (Exception e) {
            Log.d(TAG, "setAlarmForDailyNoti() - Exception" + e.getMessage());
        }
    }

}
