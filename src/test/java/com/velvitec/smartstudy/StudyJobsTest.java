package com.velvitec.smartstudy;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingResultReceiver.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class StudyJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void explore() {
        app.loginAs("student@example.com", "password123");
        System.out.println(app.describe());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click("tvPdfSeen");
        System.out.println(app.describe());
        app.click("tvDownload");
        System.out.println(app.describe());
        app.click("tvPdfSeen");
        System.out.println(app.describe());
    }
}
