package com.velvitec.smartstudy;

import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void emailLoginReachesTheDashboard() {
        app.loginAs("student@example.com", "password123");
        assertEquals(HomeTabActivity.class, app.current().getClass());
        assertNotNull(Preference.getInstance(app.current()).getUserToken());
    }
}
