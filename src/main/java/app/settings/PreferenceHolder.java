/*
 * Lazily creates one shared PreferenceHolder with double-checked locking, and the volatile field
 * makes a fully constructed instance visible to other threads. initialize keeps the first context
 * it is given and opens the default shared preferences from that context. Once both fields are
 * set, later calls change nothing.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHolder {

    public volatile static PreferenceHolder instance;

    public Context context;
    public SharedPreferences preferences;

    public static PreferenceHolder getInstance() {
        if (instance == null) {
            synchronized(PreferenceHolder.class) {
                if (instance == null) {
                    instance = new PreferenceHolder();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        }
    }
}
