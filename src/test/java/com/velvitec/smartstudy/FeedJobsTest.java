package com.velvitec.smartstudy;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    private void openFeed() {
        app.loginAs("student@example.com", "password123");
        app.click("feed");
        app.click("btn_experience");
    }

    @Test
    public void browseFeedShowsThePosts() {
        openFeed();
        RecyclerView rv = (RecyclerView) app.find("recyclerView_feedtab");
        System.out.println("ADAPTER " + rv.getAdapter() + " " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children " + rv.getChildCount() + " h " + rv.getHeight()+" w "+rv.getWidth());
        System.out.println(app.describe());
        assertNotNull(app.find("How do we know that every composite number has a unique prime factorisation?"));
    }
}
