/*
 * Runs CardsActivity under Robolectric in two ways. With title and verse extras, it must show them
 * exactly as given. With a bare intent, it must fall back to a database verse and set an alarm
 * about a day ahead.
 */
package com.mitaria.bible.dby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheVerseItIsHanded() {
		Intent i = new Intent().putExtra("EXTRA_TITLE", "John 3:16").putExtra("EXTRA_VERSE", "For God so loved the world");
		Activity card = Robolectric.buildActivity(CardsActivity.class, i).setup().get();
		assertEquals("John 3:16", text(card, R.id.title));
		assertEquals("For God so loved the world", text(card, R.id.verse));
	}

	@Test
	public void fromTheLauncherShowsAVerseOfTheDatabaseAndSetsTheDailyAlarm() {
		Activity card = Robolectric.buildActivity(CardsActivity.class).setup().get();
		assertTrue(text(card, R.id.title).matches("Genesis 1:[1-5]"));
		assertTrue(text(card, R.id.verse).length() > 0);
		AlarmManager am = (AlarmManager) card.getSystemService(Activity.ALARM_SERVICE);
		// 3600000 is milliseconds per hour. Rounding absorbs the few milliseconds between
		// scheduling and this line, so the default "24" still reads as 24.
		long hours = Math.round((shadowOf(am).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) / 3600000.0);
		assertEquals(24, hours);
	}
}
