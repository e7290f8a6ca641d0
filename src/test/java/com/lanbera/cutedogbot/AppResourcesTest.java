/*
 * Checks under Robolectric that the app's resources resolve as the language and drawing code
 * expects. It covers login and formatted strings in English, simplified Chinese, traditional
 * Chinese and Japanese, a drawable's size in dp, decodable raw files, and the indices of styleable
 * attributes. Each test builds locale-specific Resources through resources(), the same
 * configuration-context route that LanguageUtils.getLocaleResources takes.
 */
package com.lanbera.cutedogbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.Locale;

/**
 * The app's strings in the four languages it switches among (the locales of lib/utlis/Common),
 * the art, raw files and styleable order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    private Resources resources(Locale locale) {
        Context context = ApplicationProvider.getApplicationContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only a copy of the configuration is changed, so the application context keeps its own
        // locale between calls.
        return context.createConfigurationContext(configuration).getResources();
    }

    @Test
    public void stringsFollowTheChosenLanguage() {
        assertEquals("Log in", resources(Locale.ENGLISH).getString(R.string.lg_login));
        assertEquals("登录", resources(Locale.SIMPLIFIED_CHINESE).getString(R.string.lg_login));
        // Locale.TRADITIONAL_CHINESE is zh_TW, so this selects the strings for that locale.
        assertEquals("登入", resources(Locale.TRADITIONAL_CHINESE).getString(R.string.lg_login));
        assertEquals("ログイン", resources(Locale.JAPAN).getString(R.string.lg_login));
        // Checks that formatting inserts 30 and keeps the literal percent sign after it.
        assertEquals("电量需要至少30%", resources(Locale.SIMPLIFIED_CHINESE).getString(R.string.cn_need_power, "30"));
        assertEquals("3 comments", resources(Locale.ENGLISH).getString(R.string.comment_count, 3));
    }

    @Test
    public void artAndRawFilesLoad() throws Exception {
        Resources res = resources(Locale.ENGLISH);
        Bitmap thumb = BitmapFactory.decodeResource(res, R.drawable.icon_slider);
        assertNotNull(thumb);
        // Multiplying by 160 and dividing by densityDpi turns the intrinsic pixel width back into
        // dp, so the check holds at any test density: 96 px at 320 dpi gives 48.
        assertEquals(48, res.getDrawable(R.drawable.icon_slider, null).getIntrinsicWidth() * 160 / res.getDisplayMetrics().densityDpi);
        assertNotNull(BitmapFactory.decodeResource(res, R.raw.buyue));
        try (InputStream in = res.openRawResource(R.raw.cr_js_click)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // Checks that the raw file keeps its own bytes and starts with a RIFF header.
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }

    @Test
    public void styleableAttributesKeepTheOrderTheViewsReadThem() {
        // Views read their attributes from the styled array by these indices, so any attribute
        // change that shifts them fails here.
        assertEquals(13, R.styleable.ProgressView_viewHeight);
        assertEquals(4, R.styleable.ProgressView_bitmapIndicator);
        assertEquals(11, R.styleable.MProgressBar_radius);
        assertEquals(6, R.styleable.MProgressBar_cursorDrawableWidth);
        assertEquals(7, R.styleable.DraggableProgressBar_textSize);
        assertEquals(0, R.styleable.DraggableProgressBar_max);
    }
}
