/*
 * Runs a two-step pattern entry through the Lock9View callback, which fills firstPattern and then
 * confirmedPattern. The confirm button saves only when both drawings match and a recovery answer
 * is given. Whether is_password_set was already true before saving decides between opening
 * Crystal_StartActivity and only returning RESULT_OK.
 */
package crystal.app.studio.applock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.takwolf.android.lock9.Lock9View;

/**
 * Sets the unlock pattern: drawn once, drawn again to confirm, saved with the answer to the
 * recovery question. The first setup goes on to the start screen; a change closes with RESULT_OK.
 */
public class PasswordSetActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public TextView messageText;
    public EditText answerText;
    public String firstPattern;
    public String confirmedPattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_set);
        preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        messageText = (TextView) findViewById(R.id.patternMessage);
        answerText = (EditText) findViewById(R.id.answer);

        ((Lock9View) findViewById(R.id.lock_9_view)).setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                // A null firstPattern marks the first drawing; a matching second drawing confirms;
                // a mismatch clears both so the user starts over. For example, 1235 then 1478
                // resets, while 1478 then 1478 confirms. A drawing made after confirmation is
                // checked against firstPattern again.
                if (firstPattern == null) {
                    firstPattern = password;
                    messageText.setText("Draw the pattern again to confirm");
                } else if (firstPattern.equals(password)) {
                    confirmedPattern = password;
                    messageText.setText("Pattern confirmed");
                } else {
                    firstPattern = null;
                    confirmedPattern = null;
                    messageText.setText("Draw a new pattern");
                    Toast.makeText(PasswordSetActivity.this,
                            "Patterns do not match, start again", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((Button) findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = answerText.getText().toString().trim();
                if (confirmedPattern == null) {
                    Toast.makeText(PasswordSetActivity.this,
                            "Draw the pattern twice first", Toast.LENGTH_SHORT).show();
                } else if (answer.isEmpty()) {
                    Toast.makeText(PasswordSetActivity.this,
                            "Please answer the recovery question", Toast.LENGTH_SHORT).show();
                } else {
                    // Must be read before the edit below sets the flag; otherwise every run would
                    // look like a change rather than the first setup.
                    boolean firstSetup = !preferences.getBoolean("is_password_set", false);
                    // commit writes synchronously, so the new pattern is stored before this screen
                    // finishes and any later screen reads it.
                    preferences.edit()
                            .putString("password", confirmedPattern)
                            .putBoolean("is_password_set", true)
                            .putString("recovery_answer", answer)
                            .commit();
                    if (firstSetup) {
                        startActivity(new Intent(PasswordSetActivity.this, Crystal_StartActivity.class));
                    }
                    // Also set on the first-setup path, where it reaches whichever activity, if
                    // any, started this one for a result.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
