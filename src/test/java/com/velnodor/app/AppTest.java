/*
 * Robolectric tests check the built app against its generated R class: the manifest label, icon
 * and theme, that every resource id maps back to its type and name, the dev server address, and
 * the header of bundled fonts.
 */
package com.velnodor.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void startsWithLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Velnodor", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Resource names containing dots appear in R with underscores, so the entry name
                // is converted before comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void devServerIsLocalhost8081() {
        // Joins the string and integer resources, so "localhost" and 8081 give "localhost:8081".
        assertEquals("localhost:8081", res.getString(R.string.react_native_dev_server_ip)
                + ":" + res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void fontsAreTrueType() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            // Only raw resources whose names contain "_fonts_" are checked.
            if (!field.getName().contains("_fonts_")) {
                continue;
            }
            try (InputStream in = res.openRawResource(field.getInt(null))) {
                // TrueType files begin with the version tag 0x00010000, and the field name labels
                // any failure.
                assertArrayEquals(field.getName(), new byte[] {0, 1, 0, 0}, in.readNBytes(4));
            }
        }
    }
}
