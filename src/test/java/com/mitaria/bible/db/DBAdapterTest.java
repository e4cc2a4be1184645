/*
 * Checks against the bundled database that row id 3 is Genesis 1:3. It also checks that a random
 * pick, one of Genesis 1:1 to 1:5, reads back the same when fetched by its own number.
 */
package com.mitaria.bible.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.mitaria.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	@Test
	public void versesByRowIdAndAtRandom() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		assertArrayEquals(new String[] {"Genesis 1:3", "And God said, Let there be light: and there was light."},
				Util.getVerseFromDb(db, 3));
		String[] random = Util.getVerseFromDb(db, -1);
		assertTrue(random[0], random[0].matches("Genesis 1:[1-5]"));
		// substring(10) drops the ten characters of "Genesis 1:", so "Genesis 1:4" gives 4, which
		// this test uses as the row id.
		assertArrayEquals(Util.getVerseFromDb(db, Integer.parseInt(random[0].substring(10))), random);
		db.close();
	}
}
