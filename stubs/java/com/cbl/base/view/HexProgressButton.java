/* Stand-in for the maker's base library com.cbl (not served by any registry): button that shows a busy text while its work runs. */
package com.cbl.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HexProgressButton extends Button {
    private CharSequence idleText;
    private boolean running;

    public HexProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the busy state until animFinish() or animError().
     */
    public void startRotate() {
        if (!running) {
            running = true;
            idleText = getText();
            setText("...");
        }
    }

    public void animFinish() {
        stop();
    }

    public void animError() {
        stop();
    }

    private void stop() {
        if (running) {
            running = false;
            setText(idleText);
        }
    }
}
