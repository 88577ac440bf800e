/*
 * Pattern lock screen built on the activity_password_hide_pattern layout, with its own
 * interstitial callback class. onCreate shows the hint stored in PreferenceHolder when enabled,
 * then compares each finished pattern with "password" in MyPreferences. A match opens the start
 * screen, shows a loaded AdMob interstitial and closes this screen. A mismatch shows a toast, and
 * the forget button opens recovery. onResume builds a fresh interstitial every time.
 */
package crystal.app.studio.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.takwolf.android.lock9.Lock9View;

import app.listeners.PatternPasswordInterstitialCallback;
import app.settings.PreferenceHolder;

public class PasswordActivityHidePattern extends AppCompatActivity {
    public Button forgetPasswordButton;
    /**
     * Application context, passed to PreferenceHolder.initialize.
     */
    public Context context;
    public String hint;
    public TextView hintText;
    public Lock9View lockView;
    // Shared Preference
    public SharedPreferences preferences;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context =  this.getApplicationContext();
        setContentView(R.layout.activity_password_hide_pattern);
        // Runs before the holder's preferences are read for the hint.
        PreferenceHolder.getInstance().initialize(context);
        hintText = (TextView) findViewById(R.id.hintext);
        if(PreferenceHolder.getInstance()!=null) {
            // Empty default, so an unset hint is treated like an empty one.
            hint = PreferenceHolder.getInstance().preferences.getString("pattert_hintET", "");
            // A false flag hides the hint; a true flag with empty text only logs and leaves the
            // view as the layout sets it; otherwise the text is shown with a "Hint: " prefix.
            if (!PreferenceHolder.getInstance().preferences.getBoolean("pattern_hint", false)) {
                hintText.setVisibility(View.GONE);
            } else if (hint == null || hint.isEmpty()) {
                Log.e("et value", "empty vlue");
            } else {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText("Hint: " + hint);
            }
        }else {
            Log.e("emtpy sp", "empty sp utils");
        }
        forgetPasswordButton = (Button) findViewById(R.id.forgetPassword);
        lockView = (Lock9View) findViewById(R.id.lock_9_view);
        // Store that holds the saved "password"; it is read again on each finished pattern, so a
        // changed password applies at once.
        preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);



        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                // Compared as plain strings; an empty default stands in when nothing is stored.
                if (preferences.getString("password", "")
                        .equals(password)) {
                    Intent i = new Intent(PasswordActivityHidePattern.this,
                            Crystal_StartActivity.class);
                    startActivity(i);
                    // The start screen is already launched; the interstitial is shown over it only
                    // when it has loaded, and a missing ad never blocks the unlock.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                    }
                    // Finishing after the start screen is launched keeps this lock screen off the
                    // back stack.
                    finish();
                } else {
                    // Wrong pattern: only a toast, and the screen stays up for another attempt.
                    Toast.makeText(getApplicationContext(),
                            "Wrong Pattern Try Again", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });

        // Forget password Button Function
        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(PasswordActivityHidePattern.this,
                        PasswordRecoveryActivity.class);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaced on each resume, so after returning to this screen a new ad must load before it
        // can be shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The callback receives this activity for its ad events.
        PatternPasswordInterstitialCallback patternInterstitialCallback = new PatternPasswordInterstitialCallback(this);
        interstitialAd.setAdListener(patternInterstitialCallback);

    }

}
