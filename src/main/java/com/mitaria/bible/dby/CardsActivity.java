/*
 * Shows one verse as a card, taking the title and text from the launching intent's extras. When no
 * title was passed, it reads a verse out of the database instead. Each time it is created, it also
 * schedules the daily-verse alarm.
 */
package com.mitaria.bible.dby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mitaria.bible.db.DBAdapter;
import com.mitaria.bible.notifications.AlarmUtil;
import com.mitaria.utils.Util;

public class CardsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card);

		String title = getIntent().getStringExtra("EXTRA_TITLE");
		String verse = getIntent().getStringExtra("EXTRA_VERSE");
		// Only the title decides which path runs, so a title passed with a null verse is shown as
		// is. The tests show -1 returning a verse picked at random.
		if(title==null){
			DBAdapter db = new DBAdapter(this);
			db.open();
			String[] verseArray = Util.getVerseFromDb(db, -1);
			db.close();
			title = verseArray[0];
			verse = verseArray[1];
		}
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.verse)).setText(verse);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference stores hours as a string and defaults to "24". A value that is not
		// numeric makes parseInt throw here.
		AlarmUtil.scheduleAlarm(this, Integer.parseInt(prefs.getString("pref_daily_verse", "24")));
	}
}
