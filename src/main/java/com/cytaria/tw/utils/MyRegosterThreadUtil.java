/*
 * Runs a one-second countdown on a TextView as a resend timer: the view is disabled and shows the
 * seconds left, then is re-enabled when the count reaches zero. One instance is current at a time
 * through a static field. A background thread decrements the static totalTime and posts each text
 * update to the UI thread, and it stops once its instance is no longer current.
 */
package com.cytaria.tw.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public class MyRegosterThreadUtil {
    private Context context;
    private TextView mtextView;
    private Activity activity;
    /**
     * Shared by all instances, so constructing a new one resets the remaining seconds that the
     * current thread counts down.
     */
    public static int totalTime;
    private static MyRegosterThreadUtil myRegosterThreadUtil = null;

    public static MyRegosterThreadUtil getMyRegosterThreadUtil() {
        return myRegosterThreadUtil;
    }

    /**
     * @param textView  显示文本内容的控件
     * @param totalTime 总倒计时的时长
     */
    public static MyRegosterThreadUtil getIntance(Context context, TextView textView, int totalTime) {
        // When an instance exists it is cleared first, then the recursive call takes the null
        // branch and builds a new one; the old instance's thread exits at its next check.
        if (myRegosterThreadUtil == null)
            myRegosterThreadUtil = new MyRegosterThreadUtil(context, textView, totalTime);
        else {
            myRegosterThreadUtil.closeMyThread();
            getIntance(context, textView, totalTime);
        }
        return myRegosterThreadUtil;
    }

    public void closeMyThread() {
        myRegosterThreadUtil = null;
    }

    /**
     * The context must be an Activity, since it is cast for runOnUiThread.
     */
    public MyRegosterThreadUtil(Context context, TextView textView, int totalTime) {
        this.context = context;
        mtextView = textView;
        activity = (Activity) context;
        MyRegosterThreadUtil.totalTime = totalTime;
        myRegosterThreadUtil = this;
    }

    public void diminishing() {
        setTextViewContent();
        new Thread() {

            @Override
            public void run() {
                // For example, totalTime 60 shows 60 at once, then 59 after a second, and so on
                // down to 0 after 60 seconds, when the loop ends.
                while (totalTime > 0) {
                    try {
                        sleep(1000);
                        if (myRegosterThreadUtil != MyRegosterThreadUtil.this) return;//已被新的倒计时取代
                        totalTime--;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTextViewContent();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();

    }

    private void setTextViewContent() {
        if (totalTime < 0) {
            totalTime = 0;
        }
        if (totalTime == 0) {
            mtextView.setEnabled(true);
            mtextView.setFocusable(true);
            mtextView.setText("发送验证码");
        } else {
            mtextView.setEnabled(false);
            mtextView.setFocusable(false);
            mtextView.setText(String.valueOf(totalTime) + "秒后重试");
        }
    }

}
