/*
 * Tests the daily word notification. Launching the main screen schedules a repeating alarm with a
 * one-day interval. Passing the alarm's saved intent to AlarmReceiver.onReceive posts a
 * notification under AlarmReceiver.NOTIFICATION_ID whose title is a vocabulary word and whose text
 * is that word's meaning. Tapping it opens LookUpActivity with the word under KEY_WORD. A second
 * test feeds ACTION_DAILY_NOTI intents directly and checks each title against the vocabulary file.
 */
package com.dranovo.englishvietnamesedictionary.utility.noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest extends AppTestBase {

    /** The vocabulary file's words and their meanings. */
    private static Map<String, String> meanings(Context context) {
        Map<String, String> meanings = new HashMap<>();
        // A word listed twice keeps only its last meaning, because a later put replaces the
        // earlier one.
        for (WordModel m : LessonActivity.readVocabData(context)) meanings.put(m.getWord(), m.getMeaning());
        return meanings;
    }

    private static Notification receive(Context context, Intent intent) {
        // onReceive is called directly, and the notification is then read back by its fixed id, so
        // each call's notification replaces the one before.
        new AlarmReceiver().onReceive(context, intent);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AlarmReceiver.NOTIFICATION_ID);
    }

    private static String title(Notification notification) {
        // getCharSequence gives null when no title was set, so toString fails here instead of
        // comparing.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void appStartSchedulesDailyWordWhoseNotificationOpensLookUp() {
        Context context = MainScreenTest.launch().get().getApplicationContext();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The intent saved in the alarm's PendingIntent is the one the system would deliver when
        // the alarm fires.
        Notification notification = receive(context, shadowOf(alarm.operation).getSavedIntent());
        String word = title(notification);
        assertEquals(meanings(context).get(word), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LookUpActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(word, tap.getStringExtra("KEY_WORD"));
    }

    @Test
    public void notificationWordIsAnyVocabularyWordFromFirstToLast() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> meanings = meanings(context);
        Set<String> seen = new HashSet<>();
        // Runs 150 receipts so that many words get the chance to appear. Each title must be a key
        // of the meanings map, and both curriculum and obesity must be among them.
        for (int i = 0; i < 150; i++) {
            String word = title(receive(context, new Intent("ACTION_DAILY_NOTI")));
            assertTrue("not a vocabulary word: " + word, meanings.containsKey(word));
            seen.add(word);
        }
        assertTrue(seen.contains("curriculum") && seen.contains("obesity"));
    }
}
