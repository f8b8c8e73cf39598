/*
 * Turns two typed names into a percentage and shows interstitial ads on a timer. A click trims
 * both names and repeats the shorter one until the lengths match. It then treats the char values
 * at each position as paired samples and uses the absolute Pearson correlation times 100 as the
 * score, which it sends with the untrimmed names to the Result activity. Separately, onResume
 * loads an interstitial and checks readiness every 5 seconds on the main thread. Once an ad is
 * shown, that Timer is cancelled and replaced by a 2-minute check, and onDestroy cancels whichever
 * Timer is current.
 */
package letsgo.lovecalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements
		InterstitialListener {

	private EditText mname = null;
	private EditText sname = null;
	/**
	 * Running sums of the padded names' char values, reset on each click and used only to derive
	 * Moyname1 and Moyname2.
	 */
	private long Totname1;
	private long Totname2;
	private double Moyname1;
	private double Moyname2;
	private double cov;
	private double var1;
	private double var2;
	public String name1;
	public String name2;
	public int Score;
	private String observation = "";
	private String res = "";
	String score = "";
	String obs = "";
	public String affname1;
	public String affname2;

	/**
	 * Passed to IronSource.init in onCreate for the interstitial ad unit.
	 */
	private final String APP_KEY="YOUR_IRONSOURCE_APP_KEY"; 
	 private Timer timer;
	 private Handler handler;
	 private TimerTask doAsynchronousTask;
	 /**
	  * Stays false until the 5-second task shows the first interstitial, then stays true; while
	  * true it stops both the 5-second schedule and the cancel in onPause.
	  */
	 private boolean isFirstLoad = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		LinearLayout adLayout=(LinearLayout)findViewById(R.id.adViewLayout);
 
		// Created on the main thread, so it is bound to the main looper; the timer tasks post
		// through it to make ad calls there instead of on the Timer's background thread.
		handler=new Handler();
		timer=new Timer();
		IronSource.setInterstitialListener(this);
		IronSource.init(this,APP_KEY,IronSource.AD_UNIT.INTERSTITIAL);
 
		
		
		mname = findViewById(R.id.editText1);
		sname = findViewById(R.id.editText2);
		Button b1 = findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed copies drive the math, while affname1 and affname2 keep the raw text
				// for display.
				name1 = mname.getText().toString().trim();
				name2 = sname.getText().toString().trim();
				affname2 = sname.getText().toString();
				affname1 = mname.getText().toString();
				// If only one field is filled, neither branch runs and the click does nothing; if
				// both are empty, a toast is shown.
				if (name1.length() > 0 && name2.length() > 0 ) {
					// Pad the shorter name by repeating it until both have the same length
					if (name1.length() > name2.length()) {
						// Each pass appends at most the remaining gap, taken from the start of the
						// current string, so a 5-char name1 and "ab" give "abab" and then "ababa".
						while (name2.length() < name1.length()) {
							name2 = name2
									+ name2.substring(0, Math.min(name2.length(),
											name1.length() - name2.length()));
						}
						Log.e("name1length", "" + name1.length());
						Log.e("name1length", "" + name2.length());
						Log.e("name1length", "" + name2);

					} else if (name1.length() < name2.length()) {
						while (name1.length() < name2.length()) {
							name1 = name1
									+ name1.substring(0, Math.min(name1.length(),
											name2.length() - name1.length()));
						}
						Log.e("name1length1", "" + name1.length());
						Log.e("name1length11", "" + name2.length());
						Log.e("name1length11", "" + name2);
					}
					// Char values, not bytes: the padding above evens out chars, and the loops below
					// index both arrays by charname1's length.
					char[] charname1 = name1.toCharArray();
					char[] charname2 = name2.toCharArray();
					Log.e("bytename", "" + name1.getBytes());
					Log.e("bytename0", "" + charname1[0]);
					if (charname1.length > 1) {
						Log.e("bytename1", "" + charname1[1]);
					}
					Log.e("bytename2", "" + name2.getBytes());
					Totname1 = 0;
					Totname2 = 0;
					for (int i = 0; i < charname1.length; i++) {
						Totname1 = Totname1 + charname1[i];
						Totname2 = Totname2 + charname2[i];
						Log.e("bytenamelength", "" + charname1.length);
						Log.e("bytename1", "" + charname1[i]);
						Log.e("bytename2", "" + charname2[i]);
						Log.e("totname1aaaaa", "" + Totname1);
						Log.e("totname1aaaaa", "" + Totname2);
					}
					// Both trimmed names are non-empty, so the divisor is at least 1.
					Moyname1 = (double) Totname1 / charname1.length;

					Log.e("Moyname", ""+Moyname1);
					Moyname2 = (double) Totname2 / charname2.length;
					Log.e("Moyname2", ""+Moyname2);
					// If either name is a single repeated char, its variance and cov stay 0, the
					// ratio is NaN, and the int cast turns it into a Score of 0.
					cov = 0;
					var1 = 0;
					var2 = 0;
					// Population covariance and variances, with each term divided by n; for "ab"
					// and "ba" the means are 97.5, cov is -0.25 and both variances are 0.25,
					// giving a correlation of -1 and a Score of 100.
					for (int i = 0; i < charname1.length; i++) {
						cov = cov + ((charname1[i] - Moyname1) * (charname2[i] - Moyname2)
								/ charname1.length);
						Log.e("cov", ""+cov);
						var1 = var1 + ((charname1[i] - Moyname1) * (charname1[i] - Moyname1)) / charname1.length;
						var2 = var2 + ((charname2[i] - Moyname2) * (charname2[i] - Moyname2)) / charname2.length;
						Log.e("var1", ""+var1);
						Log.e("var1", ""+var2);
					}
					// Absolute correlation of the two names' char values, as a percentage
					Score = (int) Math.max(((cov / (Math.sqrt(var1) * Math.sqrt(var2))) * 100),((-1 * cov / (Math.sqrt(var1) * Math.sqrt(var2))) * 100) );
					res =affname1 + " + "+ affname2;
					// The int cast truncates toward zero, so a correlation of 0.876 shows as 87%.
					score = Score+"%";
					// observation is never assigned, so this extra is always empty.
					obs = observation;

					// Result receives the display string, the percent text and the observation
					// text under "res", "score" and "obs".
					Intent InPage2 = new Intent(MainActivity.this, Result.class);
					InPage2.putExtra("res", res);
					InPage2.putExtra("score", score);
					InPage2.putExtra("obs", "" +obs);
					startActivity(InPage2);

				}else if (name1.length()==0 && name2.length()==0) {
					makeToast(getResources().getString(R.string.empty));
				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	   @Override
	    protected void onPause() {
	        super.onPause();
	        IronSource.onPause(this);
	        // Stops the 5-second polling, which onResume starts again until the first ad is shown.
	        if (!isFirstLoad) {
	            doAsynchronousTask.cancel();
	        }
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        IronSource.onResume(this);
	        // Requests a fresh interstitial on each resume so the polling task has one to show.
	        IronSource.loadInterstitial();
	       // Before the first ad is shown, every resume starts a 5-second polling task.
	       scheduleTimerFirstTime();

	    }
	    
	    private void scheduleTimerFirstTime() {
	          // Each call replaces doAsynchronousTask, which is the task onPause cancels.
	          doAsynchronousTask = new TimerTask() {
	            @Override
	            public void run() {
	                handler.post(new Runnable() {
	                    public void run() {       
	                        try {
	                        // Shows an ad only once one has loaded; otherwise the tick does
	                        // nothing and the next tick retries.
	                        if (IronSource.isInterstitialReady()) {
	                      
	                                IronSource.showInterstitial();
	                                if (!isFirstLoad) {
	                                    isFirstLoad = true;
	                                    // A cancelled Timer cannot take new tasks, which is why
	                                    // reScheduleTimerFor2Mins builds a new Timer.
	                                    timer.cancel();
	                                    reScheduleTimerFor2Mins();
	                                }

	                            
	                        }
	                        } catch (Exception e) {
	                            // Exceptions from the ad calls are printed, so the tick ends
	                            // quietly instead of propagating on the main thread.
	                            e.printStackTrace();
	                        }
	                    }
	                });
	            }
	        };
	        if (!isFirstLoad) {

	            timer.schedule(doAsynchronousTask, 0, 5000);
	        }
	    }
	    
	    /**
	     * After the first show, checks every 120000 ms (2 minutes), starting immediately, and
	     * shows an ad whenever one is ready; since onPause cancels only before the first show,
	     * this Timer keeps running across pauses.
	     */
	    public void reScheduleTimerFor2Mins() {
	          doAsynchronousTask = new TimerTask() {
	            @Override
	            public void run() {

	                handler.post(new Runnable() {
	                    public void run() {
	                        try {
	                       if (IronSource.isInterstitialReady()) {
	                           
	                           IronSource.showInterstitial();

	                           
	                       }
	                        } catch (Exception e) {
	                            e.printStackTrace();
	                        }
	                    }
	                });
	            }
	        };
	        timer = new Timer();
	        timer.schedule(doAsynchronousTask, 0, 120000);
	    }
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();

	        // Cancels whichever Timer is current, either the 5-second one or its 2-minute
	        // replacement.
	        if (timer != null) {
	            timer.cancel();
	        }


	    }

	public void makeToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showOkAlertDialog(String msg) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		// A null listener on the positive button simply dismisses the dialog.
		alertBuilder.setMessage(msg).setPositiveButton("OK", null).show();

	}

	/**
	 * Ad display is driven by the polling tasks, so these callbacks take no action.
	 */
	@Override
	public void onInterstitialAdClicked() {
		
	}

	@Override
	public void onInterstitialAdClosed() {
		
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error) {
		
	}

	@Override
	public void onInterstitialAdOpened() {
		
	}

	@Override
	public void onInterstitialAdReady() {
		
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError error) {
		
	}

	@Override
	public void onInterstitialAdShowSucceeded() {
		
	}

}
