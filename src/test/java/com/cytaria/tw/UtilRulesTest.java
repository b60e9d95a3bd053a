/*
 * Robolectric tests of two helpers: the countdown text TimeUtil writes, and whether the
 * APPConfigInfo parsed from the stored config can be serialized.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cytaria.tw.bean.APPConfigInfo;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.TimeUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/** Rules of the helpers under utils/ and bean/: the countdown text and the config bean. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Before
    public void setUp() throws Exception {
        Harness.setUp();
    }

    @Test
    public void countdownShowsTheTimeLeftAndEndsOnADateItCannotRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView left = new TextView(activity);
        TextView unreadable = new TextView(activity);
        // An end 2.5 s ahead gives a zero-padded text whose seconds field starts with 0. An end of
        // 0 with the text soon gives the unpadded 0天0时0分0秒.
        new TimeUtil(System.currentTimeMillis() + 2_500, "", left, activity);
        new TimeUtil(0, "soon", unreadable, activity);
        Harness.await("first ticks", () -> left.length() > 0 && unreadable.length() > 0);
        assertTrue(left.getText().toString(), left.getText().toString().startsWith("00天00时00分0"));
        assertEquals("0天0时0分0秒", unreadable.getText().toString());
    }

    @Test
    public void theConfigWithPaymentSwitchesAndContactsSerializes() throws Exception {
        Harness.deviceLogin();
        APPConfigInfo config = new Gson().fromJson(Constants.APPConfiguration, APPConfigInfo.class);
        assertFalse(config.getCustomerService().isEmpty());
        // writeObject throws NotSerializableException if any object reachable from the bean is not
        // Serializable, so the test passes only when every one of them is.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(config);
    }
}
