/*
 * Drives a Lock9View the way a finger would: each pattern character from '1' to '9' picks a cell
 * of the 3×3 grid, and draw sends a down event on the first cell, a move on each later one and an
 * up on the last, all through send.
 */
package crystal.app.studio.applock;

import android.view.MotionEvent;
import android.view.View;

import com.takwolf.android.lock9.Lock9View;

public class Patterns {
    public static void draw(Lock9View view, String pattern) {
        // A view that was never laid out has zero size, so every cell centre would fall at 0,0;
        // forcing a 300-pixel square gives distinct centres.
        if (view.getWidth() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
            view.measure(spec, spec);
            view.layout(0, 0, 300, 300);
        }
        for (int i = 0; i < pattern.length(); i++) {
            int n = pattern.charAt(i) - '1';
            // Example: '5' gives n=4, column 1 and row 1, so x = y = 1.5*300/3 = 150, the grid
            // centre.
            float x = (n % 3 + 0.5f) * view.getWidth() / 3, y = (n / 3 + 0.5f) * view.getHeight() / 3;
            send(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == pattern.length() - 1) send(view, MotionEvent.ACTION_UP, x, y);
        }
    }

    private static void send(View view, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
