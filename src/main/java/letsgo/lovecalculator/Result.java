/*
 * Puts the res, score and obs string extras of its starting intent into the matching TextViews of
 * activity_result, computing nothing itself.
 */
package letsgo.lovecalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the names, the score and the observation that MainActivity computed.
 */
public class Result extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById, which finds no view until the layout is set.
		setContentView(R.layout.activity_result);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.res)).setText(intent.getStringExtra("res"));
		((TextView) findViewById(R.id.score)).setText(intent.getStringExtra("score"));
		((TextView) findViewById(R.id.obs)).setText(intent.getStringExtra("obs"));
	}
}
