/*
 * Finds the launcher through the package manager instead of naming MainActivity, then builds
 * Result from the intent the click started and prints its three views, or prints the latest toast
 * when nothing was started.
 */
package letsgo.lovecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the manifest's launcher activity in Robolectric, the Android host here, as a person
 * would use it: types -Dname1 and -Dname2, taps button1 and prints the screen or toast that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		((EditText) main.findViewById(R.id.editText1)).setText(System.getProperty("name1", ""));
		((EditText) main.findViewById(R.id.editText2)).setText(System.getProperty("name2", ""));
		main.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// The printed toast text is null when MainActivity showed no toast, as happens with just
		// one blank name.
		if (next == null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		Activity result = Robolectric.buildActivity(Result.class, next).setup().get();
		for (int id : new int[] { R.id.res, R.id.score, R.id.obs }) {
			System.out.println(((TextView) result.findViewById(id)).getText());
		}
	}
}
