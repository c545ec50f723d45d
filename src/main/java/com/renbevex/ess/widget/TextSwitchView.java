package com.renbevex.ess.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 轮播文字：setResources 给出一组文字，setTextStillTime 设定每条停留时间后依次循环显示。
 * It is a TextView, so setText still works as usual; the next switch replaces that text.
 */
public class TextSwitchView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] resources = new String[0];
    private int index;
    private long stillTime;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % resources.length;
            setText(resources[index]);
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        super(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the first string at once (an empty array clears the text). The cycle stops until
     * setTextStillTime starts it again.
     */
    public void setResources(String[] res) {
        handler.removeCallbacks(switchTask);
        resources = res == null ? new String[0] : res;
        index = 0;
        setText(resources.length > 0 ? resources[0] : "");
    }

    /** Shows each string for time ms, in turn; restarts the cycle, so calling it again doesn't stack timers. */
    public void setTextStillTime(long time) {
        stillTime = time;
        handler.removeCallbacks(switchTask);
        if (resources.length > 1) {
            handler.postDelayed(switchTask, stillTime);
        }
    }

    /** Stops the switching (call from the screen's onDestroy). */
    public void destoryAction() {
        handler.removeCallbacks(switchTask);
    }
}
