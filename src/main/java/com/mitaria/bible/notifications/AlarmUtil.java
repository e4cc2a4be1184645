/*
 * Schedules a single wake-up broadcast to AlarmReceiver deltaHours from now. Every call uses the
 * same intent and request code 0, so a new call replaces any alarm still pending.
 */
package com.mitaria.bible.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmUtil {

	public static void scheduleAlarm(Context ctx, int deltaHours) {
		if(deltaHours>0){
			// The long literal makes the final product long, so 24 hours gives 86,400,000 ms.
			long date = System.currentTimeMillis() + (deltaHours * 60 * 60 * 1000L);
			Intent intent = new Intent(ctx, AlarmReceiver.class);
			PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			am.set(AlarmManager.RTC_WAKEUP, date, sender);
		}
	}
}
