/*
 * Tests Util and FileUtil against a CardsActivity built under Robolectric. The cases are sharing a
 * verse through the system chooser, an info dialog that cannot be cancelled and closes from its
 * button, and writing then reading a file on external storage.
 */
package com.mitaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.bible.dby.CardsActivity;
import com.mitaria.bible.dby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * Building the activity runs its onCreate, so every test here also reads a database verse and
	 * schedules the alarm before its own steps.
	 */
	private final Activity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();

	@Test
	public void sharesTheVerseThroughAChooser() {
		Util.share(activity, "Genesis 1:1", "In the beginning");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text puts the verse first, then a blank line, then the reference.
		assertEquals("In the beginning\n\nGenesis 1:1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void infoDialogClosesOnOk() {
		Util.showInfoDialog(activity, R.string.share);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// R.string.share resolves to "Share", the same text as the chooser title checked above.
		assertEquals("Share", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dismissal queued by the click before isShowing is
		// checked.
		shadowMainLooper().idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void writesAndReadsBackOnTheSdCard() {
		assertTrue(FileUtil.writeInSdCard("favorites.txt", "Genesis 1:1: In the beginning\nGenesis 1:2: "));
		// The read ends the last line with a newline, so the expected text ends in \n even though
		// the written one does not. A file that was never written reads back as null.
		assertEquals("Genesis 1:1: In the beginning\nGenesis 1:2: \n", FileUtil.readFromSdCard("favorites.txt"));
		assertNull(FileUtil.readFromSdCard("missing.txt"));
	}
}
