/*
 * Checks how Utils builds its URLs from the server address saved in SharedPreferences.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every call's URL comes from the saved server address, else the product_host setting. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void urlsFollowTheSavedAddressElseTheDefaultHost() {
        // An empty saved address falls back to the default host, giving the cmn service base.
        SharedPreferencesUtil.saveServerAddress(context, "");
        assertEquals("http://127.0.0.1:8080/mvc/service/cmn/", Utils.getBaseServerUrl());
        SharedPreferencesUtil.saveServerAddress(context, " school.test:9000/portal/ ");
        assertEquals("school.test:9000/portal", Utils.getHostUrl());
        assertEquals("http://school.test:9000/portal", Utils.getServerUrl());
        assertEquals("http://school.test:9000/portal/mvc/", Utils.getBaseServerUrls());
    }
}
