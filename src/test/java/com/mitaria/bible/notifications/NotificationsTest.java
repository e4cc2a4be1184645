/*
 * Drives Notifications and AlarmReceiver directly under Robolectric and inspects the shadowed
 * notification and alarm managers. It checks the posted notification's text, flags and click
 * intent. It also checks the random and in-order verse modes that preferences select, and how the
 * hours preference sets or skips the next alarm.
 */
package com.mitaria.bible.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitaria.bible.dby.CardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	/**
	 * All four fields come from the same Robolectric application, so preferences a test writes are
	 * the ones the receiver reads.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	private final AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

	/**
	 * Fires the receiver once with a null intent and returns the title of the notification posted
	 * under id 1.
	 */
	private String alarm() {
		new AlarmReceiver().onReceive(ctx, null);
		return shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TITLE);
	}

	@Test
	public void postsTheVerseThatOpensTheCardAndCancels() {
		Notifications.createNotification(ctx, "Genesis 1:1", "In the beginning", false);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("Genesis 1:1", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("In the beginning", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Both flags are masked together, so the check proves auto-cancel is set and ongoing is
		// not when the last argument is false.
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(CardsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Genesis 1:1", open.getStringExtra("EXTRA_TITLE"));
		assertEquals("In the beginning", open.getStringExtra("EXTRA_VERSE"));

		// Posting again with true replaces notification 1 and marks it ongoing; cancelNotification
		// then removes it.
		Notifications.createNotification(ctx, "Genesis 1:2", "And the earth", true);
		assertEquals(Notification.FLAG_ONGOING_EVENT, shadowOf(nm).getNotification(1).flags & Notification.FLAG_ONGOING_EVENT);
		Notifications.cancelNotification(ctx);
		assertNull(shadowOf(nm).getNotification(1));
	}

	@Test
	public void alarmPostsARandomVerseAndSetsTheNextAlarm() {
		prefs.edit().putString("pref_daily_verse", "5").commit();
		// The random verse is only checked to be one of Genesis 1:1 to 1:5.
		assertTrue(alarm().matches("Genesis 1:[1-5]"));
		ScheduledAlarm next = shadowOf(am).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, next.type);
		// With the preference at "5", the next wake-up alarm lies five hours ahead. It targets
		// AlarmReceiver again, so each alarm sets the one after it.
		assertEquals(5, Math.round((next.triggerAtTime - System.currentTimeMillis()) / 3600000.0));
		assertEquals(AlarmReceiver.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void alarmPostsVersesInSequenceAndNoNextAlarmForZeroHours() {
		// With pref_random_verse off, successive alarms give verses in order, starting at Genesis
		// 1:1.
		prefs.edit().putBoolean("pref_random_verse", false).putString("pref_daily_verse", "0").commit();
		assertEquals("Genesis 1:1", alarm());
		assertEquals("Genesis 1:2", alarm());
		// Storing 31099 under PREF_SEQ_VERSE_POS makes the next alarm come back to Genesis 1:1.
		prefs.edit().putInt("PREF_SEQ_VERSE_POS", 31099).commit();
		assertEquals("Genesis 1:1", alarm());
		// An hours value of "0" leaves no further alarm scheduled.
		assertNull(shadowOf(am).getNextScheduledAlarm());
	}
}
