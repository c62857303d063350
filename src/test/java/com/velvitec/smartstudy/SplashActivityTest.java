package com.velvitec.smartstudy;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherStarts() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        System.out.print(app.describe());
        assertNotNull(app.current());
    }
}
