/*
 * Keeps the locked package names as a JSON array string under locked_app and the password under
 * password, both in the private MyPreferences file. getLockedApps parses the string with a Gson
 * reader and requires the whole document to be consumed. It returns null when the key was never
 * saved. saveLockedApps serializes the list using the list's runtime class and commits
 * synchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockedAppStore {
    public ArrayList<String> getLockedApps(Context context) {
        final SharedPreferences preferences
                = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        if (preferences.contains("locked_app")) {
            Gson gson = new Gson();
            String payload = preferences.getString("locked_app", null);
            Object parsed = null;
            if (payload != null) {
                JsonReader reader = new JsonReader(new StringReader(payload));
                // An empty document yields null; anything else must be valid and fully consumed
                boolean isEmpty = true;
                // Lenient mode lets the array itself use relaxed JSON. The finally block restores
                // strict mode so that the end-of-document check below runs strictly.
                reader.setLenient(true);
                try {
                    // isEmpty turns false only after peek succeeds. So an EOFException from peek
                    // on an empty payload leaves parsed null, while an EOFException in the middle
                    // of the array becomes a JsonSyntaxException.
                    reader.peek();
                    isEmpty = false;
                    parsed = gson.getAdapter(TypeToken.get(String[].class)).read(reader);
                } catch (EOFException e) {
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Rethrows as an AssertionError with an added message and keeps the original
                    // error as its cause.
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                if (parsed != null) {
                    try {
                        // Example: for the payload ["a"] x, one element is read, then the strict
                        // peek finds the extra token and throws MalformedJsonException, which is
                        // rethrown below as JsonSyntaxException.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // Arrays.asList returns a fixed-size view, so the elements are copied into an
            // ArrayList that callers can modify. For example, ["a","b"] gives [a, b].
            return new ArrayList<>(Arrays.asList((String[]) parsed));
        } else {
            // null, rather than an empty list, means the key was never written, so callers must
            // check for it.
            return null;
        }
    }

    public void saveLockedApps(Context context, List<String> packages) {
        final SharedPreferences.Editor editor =
                context.getSharedPreferences("MyPreferences",
                        Context.MODE_PRIVATE).edit();
        final Gson gson = new Gson();
        // With the runtime class, for example ArrayList, Gson writes the strings as a JSON array,
        // which getLockedApps reads back as String[].
        final Type type = packages.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(packages, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        editor.putString("locked_app", writer.toString());
        // commit writes synchronously, so a getLockedApps call made right after this sees the new
        // list.
        editor.commit();
    }

    public String getPassword(Context context) {
        String pswd = "";
        final SharedPreferences preferences =
                context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // When the key is absent, the initial value set above is returned, so the result is not
        // null in that case.
        if (preferences.contains("password")) {
            pswd = preferences.getString("password", "");
        }
        return pswd;
    }
}
