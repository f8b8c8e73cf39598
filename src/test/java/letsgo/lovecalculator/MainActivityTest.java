/*
 * Drives MainActivity under Robolectric as a user would: the tap helper types two names, clicks
 * button1 and returns the intent MainActivity starts, which the tests check directly or pass on to
 * Result. Each test sets up a fresh activity from the controller field, which JUnit creates anew
 * for every test and the After hook destroys. Other tests cover the blank-name toast, the options
 * menu, the OK dialog, the manifest's launcher and, with a paused main looper, when the
 * interstitial gets shown.
 */
package letsgo.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	@After
	public void destroy() {
		controller.destroy();
	}

	/**
	 * Returns null when the click started no activity; getNextStartedActivity also removes the
	 * intent it returns, so a second tap in the same test sees only its own start.
	 */
	private Intent tap(MainActivity activity, String first, String second) {
		((EditText) activity.findViewById(R.id.editText1)).setText(first);
		((EditText) activity.findViewById(R.id.editText2)).setText(second);
		activity.findViewById(R.id.button1).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void scoreTrimsAndPadsNamesAndShowsThemUntrimmed() {
		MainActivity activity = controller.setup().get();
		Intent intent = tap(activity, " Alice ", "Bob");
		assertEquals(Result.class.getName(), intent.getComponent().getClassName());
		// The res extra joins the names as typed with " + ", so the spaces around Alice are kept.
		assertEquals(" Alice  + Bob", intent.getStringExtra("res"));
		assertEquals("68%", intent.getStringExtra("score"));
		assertEquals("", intent.getStringExtra("obs"));
		// A non-ASCII letter takes two UTF-8 bytes; padding evens out chars.
		assertEquals("15%", tap(activity, "\u00c9lodie", "Jean-Luc").getStringExtra("score"));
	}

	@Test
	public void resultShowsTheExtrasMainActivityStartedItWith() {
		// Result is built from the very intent MainActivity started, so its views must show the
		// extras exactly as MainActivity set them.
		Result result = Robolectric.buildActivity(Result.class, tap(controller.setup().get(), "Alice", "Bob")).setup().get();
		assertEquals("Alice + Bob", ((TextView) result.findViewById(R.id.res)).getText().toString());
		assertEquals("68%", ((TextView) result.findViewById(R.id.score)).getText().toString());
		assertEquals("", ((TextView) result.findViewById(R.id.obs)).getText().toString());
	}

	@Test
	public void emptyNamesToastOnlyWhenBothAreBlank() {
		MainActivity activity = controller.setup().get();
		// One blank name starts nothing and shows no toast; only two blank names toast
		// R.string.empty.
		assertNull(tap(activity, "Ann", " "));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(tap(activity, " ", ""));
		assertEquals(activity.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuIsInflated() {
		MainActivity activity = controller.setup().get();
		// The PopupMenu serves only to supply an empty Menu for onCreateOptionsMenu to inflate
		// into.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.button1)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle());
	}

	@Test
	public void okDialogShowsTheMessage() {
		controller.setup().get().showOkAlertDialog("Hello");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Hello", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void launcherActivityIsMainActivity() {
		MainActivity activity = controller.setup().get();
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
	}

	@Test
	public void resumedActivityShowsTheLoadedInterstitialFromTheMainThread() {
		ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
		controller.create().start();
		looper.idle();
		controller.resume();
		// poll blocks for up to 5000 ms until a message is queued on the main looper, but does not
		// run it.
		looper.poll(5000);
		// The timer thread has only posted: the ad is still waiting for the main thread.
		assertTrue(IronSource.isInterstitialReady());
		// Running the posted task shows the ad, and showInterstitial then clears the ready flag.
		looper.idle();
		assertFalse(IronSource.isInterstitialReady());
	}
}
