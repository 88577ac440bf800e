/*
 * Protection settings screen with a banner ad, two checkboxes and two rows. onCreate adds a banner
 * to the adView container, initializes PreferenceHolder, sets the checkboxes from the pattern_hint
 * and lock_is_hide_line preferences and only then attaches the listeners. Each checkbox change
 * writes its flag straight back. The pattern change row opens PasswordSetActivity for a result
 * with request code 3, and the hint row opens PatternHint_Activity.
 */
package crystal.app.studio.applock.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import crystal.app.studio.applock.PasswordSetActivity;
import crystal.app.studio.applock.R;

import app.settings.PreferenceHolder;

public class Protection_Activity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public CheckBox patternHintCheckBox;
    public CheckBox hidePatternCheckBox;
    public LinearLayout patternChangeLayout, patternHintLayout;
    public RelativeLayout adViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protection_activity);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adViewContainer = findViewById(R.id.adView);

        //Banner YARAT
        AdView adView = new AdView(this);
        // A standard-size banner is built in code and starts loading at once; it appears by being
        // added to the adView container.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        adView.loadAd(new AdRequest.Builder().build());

        if(adViewContainer!=null)
            adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        patternHintCheckBox = (CheckBox) findViewById(R.id.checkbox_show_hide_patternHint);
        hidePatternCheckBox = (CheckBox) findViewById(R.id.checkbox_hidePattern);
        patternChangeLayout = (LinearLayout) findViewById(R.id.patternChangeLayout);
        patternHintLayout = (LinearLayout) findViewById(R.id.setpatternHintlayout);
        // Initialized here, before the preference reads below and before PatternHint_Activity can
        // be opened, since that screen reads the same preferences.
        PreferenceHolder.getInstance().initialize(this);
        patternHintCheckBox.setChecked(PreferenceHolder.getInstance().preferences.getBoolean("pattern_hint", false));
        hidePatternCheckBox.setChecked(PreferenceHolder.getInstance().preferences.getBoolean("lock_is_hide_line", false));
        // Listeners are attached after setChecked, so restoring the saved state does not fire
        // onCheckedChanged and rewrite the same values.
        patternHintCheckBox.setOnCheckedChangeListener(this);
        hidePatternCheckBox.setOnCheckedChangeListener(this);
        patternChangeLayout.setOnClickListener(this);
        patternHintLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 from the pattern change row, returning RESULT_OK, shows the toast;
        // cancelled or other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            Toast.makeText(this, "Password reset succeeded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor prefEditor;
        // One handler serves both checkboxes: the view id picks the preference key, and an id not
        // listed changes nothing.
        switch (buttonView.getId()) {
            case R.id.checkbox_show_hide_patternHint:
                prefEditor = PreferenceHolder.getInstance().preferences.edit();
                prefEditor.putBoolean("pattern_hint", isChecked);
                prefEditor.apply();
                break;

            case R.id.checkbox_hidePattern:
                prefEditor = PreferenceHolder.getInstance().preferences.edit();
                prefEditor.putBoolean("lock_is_hide_line", isChecked);
                prefEditor.apply();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.patternChangeLayout:
                // Request code 3 ties this result to the check in onActivityResult; changing one
                // means changing the other.
                startActivityForResult(new Intent(this, PasswordSetActivity.class), 3);
                break;

            case R.id.setpatternHintlayout:
                startActivity(new Intent(this, PatternHint_Activity.class));
                break;
        }
    }
}
