/*
 * Checks that storeToken turns a token answer into the header "bearer abc", joining token_type and
 * access_token, and that a second module built on the same application reads that same value back.
 */
package net.velrotia.owner.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkHttpModuleTest {

    @Test
    public void storedTokenIsReadBackAsBearerToken() {
        OkHttpModule module = new OkHttpModule(RuntimeEnvironment.getApplication());
        String header = module.storeToken("{\"access_token\":\"abc\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
        assertEquals("bearer abc", header);

        // A fresh module shows the token outlives the instance that stored it.
        OkHttpModule later = new OkHttpModule(RuntimeEnvironment.getApplication());
        assertEquals("bearer abc", later.getStoredToken());
    }
}
