/*
 * On each alarm broadcast, picks a verse (random or the next in sequence), posts it as a
 * notification, then schedules the next alarm from the stored hour interval. Each alarm sets up
 * the following one, so the chain stops once the interval is zero or less.
 */
package com.mitaria.bible.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitaria.bible.db.DBAdapter;
import com.mitaria.utils.Util;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String[] verse = getVerseFromDb(context, prefs);
		// If the cursor held no row, both entries of verse are null.
		Notifications.createNotification(context, verse[0], verse[1], false);
		
		// The preference is stored as a string, so a non-numeric value makes parseInt throw.
		int dailyVerseHours = Integer.parseInt(prefs.getString("pref_daily_verse", "24"));
		AlarmUtil.scheduleAlarm(context, dailyVerseHours);
	}

	private String[] getVerseFromDb(Context context, SharedPreferences prefs){
		boolean isRandom = prefs.getBoolean("pref_random_verse", true);
		
		// -1 tells Util.getVerseFromDb to run a random query instead of a row lookup.
		int posVerse = -1;
		if(!isRandom){
			// The stored position is advanced before use, so the first sequential read is row 1,
			// and anything past 31099 wraps back to 1.
			posVerse = prefs.getInt("PREF_SEQ_VERSE_POS", 0)+1;
			if(posVerse > 31099)
				posVerse = 1;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("PREF_SEQ_VERSE_POS", posVerse);
			// commit writes synchronously, so the new position is saved before the database read.
			editor.commit();
		}
		
	    DBAdapter db = new DBAdapter(context);
	    db.open();
	    String[] verseArray = Util.getVerseFromDb(db, posVerse);
	    db.close();
	    return verseArray;
	}

}
