/*
 * Pattern lock screen that must be passed before the start screen opens. onCreate shows an
 * optional hint from PreferenceHolder and hooks the pattern view. When the drawn pattern equals
 * the stored "password", the screen opens the start screen, shows an AdMob interstitial if one has
 * loaded, and finishes. A wrong pattern shows a toast. The forget button opens password recovery,
 * and the interstitial is rebuilt on every resume.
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

import app.listeners.PasswordInterstitialCallback;
import app.settings.PreferenceHolder;

public class PasswordActivity extends AppCompatActivity {
    public Button forgetPasswordButton;
    /**
     * Application context, used to initialize PreferenceHolder.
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
        context = getApplicationContext();
        setContentView(R.layout.activity_password);
        // Initialized before its preferences field is read just below.
        PreferenceHolder.getInstance().initialize(context);
        hintText = (TextView) findViewById(R.id.hintext);
        if(PreferenceHolder.getInstance()!=null) {
            // Defaults to an empty string, so a missing hint falls into the empty branch.
            hint = PreferenceHolder.getInstance().preferences.getString("pattert_hintET", "");
            // The hint appears only when the "pattern_hint" flag is true and the text is
            // non-empty; when the flag is true but the text is empty, the view keeps its layout
            // visibility and a log line is written.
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
        // A separate store from PreferenceHolder's; it holds the "password" value compared on each
        // attempt.
        preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);



        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                // Exact string match; when no password is stored, the drawn string is compared
                // with "".
                if (preferences.getString("password", "")
                        .equals(password)) {
                    Intent i = new Intent(PasswordActivity.this,
                            Crystal_StartActivity.class);
                    startActivity(i);

                    // The start screen is launched before this, so the interstitial appears over
                    // it; when it has not loaded the unlock still goes ahead without the ad.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                    }
                    // Removes the lock screen from the back stack, so back from the start screen
                    // does not return here.
                    finish();
                } else {
                    // The pattern view stays up for another try, and the number of attempts is not
                    // limited.
                    Toast.makeText(getApplicationContext(),
                            "Wrong Pattern Try Again", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });

        // Forget password Button Function
        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(PasswordActivity.this,
                        PasswordRecoveryActivity.class);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad is created each time the screen returns, so a pattern check reads the most
        // recent load state.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The callback gets this activity, so it can act on the screen when ad events arrive.
        PasswordInterstitialCallback interstitialAdListener = new PasswordInterstitialCallback(this);
        interstitialAd.setAdListener(interstitialAdListener);
    }
}
