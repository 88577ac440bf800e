/*
 * Trims the typed answer and compares it, ignoring case, with recovery_answer in the
 * "MyPreferences" file. On a match it opens PasswordSetActivity and finishes itself, so Back does
 * not return to this screen.
 */
package crystal.app.studio.applock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forgotten pattern: the right answer to the recovery question leads on to setting a new pattern.
 */
public class PasswordRecoveryActivity extends AppCompatActivity {
    public EditText answerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        answerText = (EditText) findViewById(R.id.answer);
        ((Button) findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = answerText.getText().toString().trim();
                // Read on each click, so the comparison uses the answer as last saved by
                // PasswordSetActivity.
                String saved = getSharedPreferences("MyPreferences", MODE_PRIVATE)
                        .getString("recovery_answer", "");
                // An empty or all-space entry is refused before any comparison. For example, "
                // Blue " trims to "Blue", which matches a saved "blue".
                if (answer.isEmpty()) {
                    Toast.makeText(PasswordRecoveryActivity.this,
                            "Please enter your answer", Toast.LENGTH_SHORT).show();
                } else if (answer.equalsIgnoreCase(saved)) {
                    startActivity(new Intent(PasswordRecoveryActivity.this, PasswordSetActivity.class));
                    finish();
                } else {
                    Toast.makeText(PasswordRecoveryActivity.this,
                            "Wrong answer", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
