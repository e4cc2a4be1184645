/*
 * Builds and posts one notification that shows a verse; tapping it opens CardsActivity with the
 * title and verse as extras. Every post uses the fixed ID, so a new verse replaces the shown one,
 * and cancelNotification removes it through that same ID.
 */
package com.mitaria.bible.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mitaria.bible.dby.CardsActivity;
import com.mitaria.bible.dby.R;

public class Notifications {

	private static final int NOTIF_ID = 1;
	private static final int NOTIF_PI_REQ_CODE = -1000;
	
	public static void createNotification(Context ctx, String title, String verse, boolean isSticky) {
		int icon = R.drawable.ic_stat_cross;
		long when = System.currentTimeMillis();
		
		//start activity
		Intent i = new Intent(ctx, CardsActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// CLEAR_TOP reuses a running CardsActivity and closes any activities stacked above it.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("EXTRA_TITLE", title);
		i.putExtra("EXTRA_VERSE", verse);
		
		// The request code is fixed, so CANCEL_CURRENT drops the old PendingIntent. The new extras
		// are delivered instead of the previous verse.
		PendingIntent contentIntent = PendingIntent.getActivity(ctx, NOTIF_PI_REQ_CODE, i, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = new Notification.Builder(ctx).setSmallIcon(icon).setTicker(title).setWhen(when)
				.setContentTitle(title).setContentText(verse).setContentIntent(contentIntent).build();
		// An ongoing notification cannot be swiped away; otherwise it disappears once tapped.
		if(isSticky)
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		else
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.notify(NOTIF_ID, notification);
	}

	public static void cancelNotification(Context ctx){
		NotificationManager mgr = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		mgr.cancel(NOTIF_ID);
    }
}
