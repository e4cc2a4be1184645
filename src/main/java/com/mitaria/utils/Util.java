/*
 * Small UI and data helpers: sharing a verse through a chooser, formatting "Book chapter:verse"
 * titles, showing an info dialog with only an OK button, and loading one verse row. getVerseFromDb
 * returns a two-element array of title and text that callers index as [0] and [1].
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.mitaria.bible.db.DBAdapter;
import com.mitaria.bible.dby.R;

public class Util {

	public static void share(Context ctx, String title, String verse){
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		// The shared text puts the verse first, then a blank line, then the title.
		i.putExtra(Intent.EXTRA_TEXT, verse + "\n\n" + title);
		ctx.startActivity(Intent.createChooser(i, ctx.getString(R.string.share)));
	}

	public static String getVerseTitle(String book, String chapterNum, String verseNum){
		// For example, ("John", "3", "16") gives "John 3:16".
		StringBuilder verseTitle = new StringBuilder(book).append(' ');
		verseTitle.append(chapterNum).append(':').append(verseNum);
		return verseTitle.toString();
	}
	
	public static void showInfoDialog(Context ctx, int stringResId){
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(ctx.getString(stringResId))
		.setCancelable(false)
		.setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public static String[] getVerseFromDb(DBAdapter db, int posVerse){
		Cursor c;
		// -1 selects one random row; any other value is treated as a row id.
		if(posVerse==-1){
			c = db.queryRandom(1);
		}
		else{
			c = db.queryByRowId(posVerse);
		}
		
		// Both entries stay null when the cursor has no row.
		String[] verseArray = new String[2];
	    try {
	    	if (c.moveToFirst()) {
				String book = c.getString(c.getColumnIndex("book"));
				String chapterNum = c.getString(c.getColumnIndex("chapter_num"));
				String verseNum = c.getString(c.getColumnIndex("verse_num"));
				String verse = c.getString(c.getColumnIndex("verse"));
				String verseTitle = Util.getVerseTitle(book, chapterNum, verseNum);
				verseArray[0] = verseTitle;
				verseArray[1] = verse;
			}
	    } finally {   
	        c.close();   
	    }
	    return verseArray;
	}
}
