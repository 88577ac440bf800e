// Stand-in for the pattern-lock library's Lock9View: a 3x3 grid of nodes; the drawn pattern is reported as digits 1..9.
package com.takwolf.android.lock9;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Lock9View extends View {
    public interface CallBack {
        void onFinish(String password);
    }

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint chosenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] path = new int[9];
    private final boolean[] used = new boolean[10];
    private int count;
    private float fingerX;
    private float fingerY;
    private boolean lineVisible = true;
    private CallBack callBack;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Lock9View);
            lineVisible = a.getBoolean(R.styleable.Lock9View_lineVisible, true);
            a.recycle();
        }
        // Nodes are plain circles in fixed colors here, while the library draws them from node
        // images given in the layout.
        nodePaint.setColor(Color.LTGRAY);
        chosenPaint.setColor(Color.CYAN);
        linePaint.setColor(Color.CYAN);
        linePaint.setStrokeWidth(8);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float centerX(int node) {
        return (((node - 1) % 3) + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int node) {
        return (((node - 1) / 3) + 0.5f) * getHeight() / 3f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 9f;
    }

    // The node under (x, y), or 0 if none is within the hit radius.
    private int nodeAt(float x, float y) {
        int col = Math.min(2, Math.max(0, (int) (x * 3 / getWidth())));
        int row = Math.min(2, Math.max(0, (int) (y * 3 / getHeight())));
        int node = row * 3 + col + 1;
        float dx = x - centerX(node);
        float dy = y - centerY(node);
        float r = radius();
        return dx * dx + dy * dy <= r * r ? node : 0;
    }

    private void add(int node) {
        used[node] = true;
        path[count++] = node;
    }

    private void touch(float x, float y) {
        fingerX = x;
        fingerY = y;
        int node = nodeAt(x, y);
        if (node != 0 && !used[node]) {
            if (count > 0) {
                int prev = path[count - 1];
                int dr = (node - 1) / 3 - (prev - 1) / 3;
                int dc = (node - 1) % 3 - (prev - 1) % 3;
                if (dr % 2 == 0 && dc % 2 == 0) {
                    int middle = prev + (dr / 2) * 3 + dc / 2;
                    if (!used[middle]) {
                        add(middle);
                    }
                }
            }
            add(node);
        }
    }

    private void clear() {
        count = 0;
        for (int i = 0; i < used.length; i++) {
            used[i] = false;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                touch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                touch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (count > 0 && callBack != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < count; i++) {
                        sb.append(path[i]);
                    }
                    callBack.onFinish(sb.toString());
                }
                clear();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clear();
                return true;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineVisible && count > 0) {
            for (int i = 1; i < count; i++) {
                canvas.drawLine(centerX(path[i - 1]), centerY(path[i - 1]),
                        centerX(path[i]), centerY(path[i]), linePaint);
            }
            canvas.drawLine(centerX(path[count - 1]), centerY(path[count - 1]), fingerX, fingerY, linePaint);
        }
        float r = radius() / 2;
        for (int node = 1; node <= 9; node++) {
            canvas.drawCircle(centerX(node), centerY(node), r, used[node] ? chosenPaint : nodePaint);
        }
    }
}
