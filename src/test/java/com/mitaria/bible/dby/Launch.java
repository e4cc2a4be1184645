/*
 * Starts the app the way the launcher would: it resolves the package's launch intent, loads the
 * activity class that intent names and runs it. It then prints the title and verse on screen and
 * how many hours away the daily alarm is. Nothing is asserted; it only reports what the start
 * produced.
 */
package com.mitaria.bible.dby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		// The class name comes from the launch intent's component, so this follows whatever
		// activity the launcher entry declares instead of naming one.
		Class<? extends Activity> started = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity card = Robolectric.buildActivity(started, launcher).setup().get();
		System.out.println(((TextView) card.findViewById(R.id.title)).getText());
		System.out.println(((TextView) card.findViewById(R.id.verse)).getText());
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		// getNextScheduledAlarm gives null when nothing is scheduled, so this line throws if the
		// started activity set no alarm.
		long at = shadowOf(am).getNextScheduledAlarm().triggerAtTime;
		System.out.println("Daily verse alarm in " + Math.round((at - System.currentTimeMillis()) / 3600000.0) + " hours");
	}
}
