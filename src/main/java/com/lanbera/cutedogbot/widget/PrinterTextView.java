/*
 * Reveals printText one character at a time on the view's own message queue, like a typewriter.
 * startPrint clears the text and posts nextChar, which grows the shown prefix by one and reposts
 * itself until the whole text is visible. printed and printing are the state the two share. For
 * one run the listener hears printComplete at the end or stopPrint if a running print is cut
 * short, never both.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 打字机效果的文字：startPrint 后每隔 DEFAULT_TIME_DELAY 毫秒多显示一个字，打完回调 printComplete；
 * 中途停止（stopPrint 或离开窗口）回调 stopPrint。
 */
public class PrinterTextView extends AppCompatTextView {

    /** 每个字的间隔（毫秒），对之后开始的打印生效 */
    public static int DEFAULT_TIME_DELAY = 80;

    public interface PrinterListener {
        void printComplete();

        void stopPrint();
    }

    private CharSequence printText = "";
    private int printed;
    private boolean printing;
    private PrinterListener printerListener;

    private final Runnable nextChar = new Runnable() {
        @Override
        public void run() {
            // Guards against a step that was already posted when printing turned false.
            if (!printing) {
                return;
            }
            printed++;
            // Example: for "abc" the view shows "a" after one delay, "ab" after two and "abc"
            // after three (240 ms at 80 ms), then printComplete fires.
            setText(printText.subSequence(0, printed));
            if (printed >= printText.length()) {
                printing = false;
                if (printerListener != null) {
                    printerListener.printComplete();
                }
            } else {
                // The delay is read again for every character, so changing DEFAULT_TIME_DELAY also
                // affects a print that is already running.
                postDelayed(this, DEFAULT_TIME_DELAY);
            }
        }
    };

    public PrinterTextView(Context context) {
        super(context);
    }

    public PrinterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrintText(CharSequence text) {
        // Null is stored as empty text, so the next startPrint completes at once.
        printText = text == null ? "" : text;
    }

    public void setPrinterListener(PrinterListener listener) {
        printerListener = listener;
    }

    public boolean isPrinting() {
        return printing;
    }

    public void startPrint() {
        // Cancels any pending step first, so restarting mid-print does not leave two chains
        // posting characters; the interrupted run gets no callback.
        removeCallbacks(nextChar);
        printed = 0;
        setText("");
        // Empty text finishes synchronously: printComplete fires before startPrint returns, and
        // nothing is posted.
        if (printText.length() == 0) {
            printing = false;
            if (printerListener != null) {
                printerListener.printComplete();
            }
            return;
        }
        printing = true;
        // The first character appears only after one delay, not immediately.
        postDelayed(nextChar, DEFAULT_TIME_DELAY);
    }

    public void stopPrint() {
        removeCallbacks(nextChar);
        // Only a running print reports stopPrint; calling it after completion, or a second time,
        // is silent.
        if (printing) {
            printing = false;
            if (printerListener != null) {
                printerListener.stopPrint();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching, so pending steps do not outlive the window and the listener
        // still hears about the interruption.
        stopPrint();
        super.onDetachedFromWindow();
    }
}
