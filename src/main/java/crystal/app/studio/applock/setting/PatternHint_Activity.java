/*
 * Screen for editing the pattern hint text stored under the key pattert_hintET in the preferences
 * held by PreferenceHolder. onCreate fills the field with the saved hint when one exists. The
 * show/hide icon acts as the save button: it trims the text, stores it and closes the screen, or
 * shows a prompt when nothing is left.
 */
package crystal.app.studio.applock.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import crystal.app.studio.applock.R;

import app.settings.PreferenceHolder;

public class PatternHint_Activity extends Activity {
    public EditText hintEditText;
    public ImageView showHideIcon;
    public String savedHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patternhint);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        hintEditText = (EditText) findViewById(R.id.show_hidepatternHintET);
        showHideIcon = (ImageView) findViewById(R.id.cv_showhidePatternHint);
        // Protection_Activity, which opens this screen, calls initialize on PreferenceHolder
        // before this read.
        savedHint = PreferenceHolder.getInstance().preferences.getString("pattert_hintET", "");

        if (savedHint != null && !savedHint.isEmpty()) {
            hintEditText.setText(savedHint);
        } else {
            Log.e("patternHint etVlue", "empty et");
        }
        showHideIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a hint of only spaces counts as empty and is not saved; apply
                // writes in the background and finish follows straight after.
                String patternHint = hintEditText.getText().toString().trim();
                if (!patternHint.isEmpty()) {
                    SharedPreferences.Editor prefEditor=PreferenceHolder.getInstance().preferences.edit();
                    prefEditor.putString("pattert_hintET", patternHint);
                    prefEditor.apply();
                    Toast.makeText(PatternHint_Activity.this, "hint saved successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else  {
                    Toast.makeText(PatternHint_Activity.this, "please enter pattern hint", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
    }
}
