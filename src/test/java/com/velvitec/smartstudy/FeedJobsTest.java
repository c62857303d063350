/*
 * Robolectric tests of the community feed: posting, editing, deleting, commenting, liking,
 * reporting, filtering and paging. Each is checked both on screen and in the TestServer data.
 * Tests often add copies of existing posts to the server's feeds array and then log in through
 * openFeed. clickBeside reaches a control in the same row as a piece of text, and row finds
 * records in the live server data. The data is deep-copied before each test, and its feeds and
 * comments arrays are replaced from that copy afterwards, so added posts, comments and likes do
 * not carry over to the next test.
 */
package com.velvitec.smartstudy;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.CommentActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.CreateFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.FilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Jobs of the community feed, through the Community tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedJobsTest {
    /**
     * The user id the tests expect on the logged-in student's posts, likes and comments. ownPost
     * also sets it on a post so the feed treats that post as the student's own.
     */
    static final String STUDENT = "10000000-0000-0000-0000-000000000001";
    static final String QUESTION = "How do we know that every composite number has a unique prime factorisation?";
    private final AppDriver app = new AppDriver();

    private JsonObject saved;

    @Before
    public void server() throws Exception {
        saved = TestServer.get().data().deepCopy();
    }

    /** Each test starts from the same posts, comments and likes. */
    @After
    public void restore() throws Exception {
        for (String key : new String[]{"feeds", "comments"}) {
            // Only these two arrays are put back. Other keys a test changes, such as reports, keep
            // their changes.
            TestServer.get().data().add(key, saved.get(key));
        }
    }

    /** Clicks the view with id idName in the same row as the text. */
    static void clickBeside(AppDriver app, String text, String idName) {
        android.view.View row = app.find(text);
        // Resolves the id name at run time in the app's package; a name with no matching resource
        // gives 0.
        int id = row.getResources().getIdentifier(idName, "id", "com.velvitec.smartstudy");
        // Climbs from the text view to the nearest ancestor that contains a view with that id, so
        // in a list the click lands on the control of the text's own row. If no ancestor holds
        // one, the climb ends in an exception instead of a click.
        while (row.findViewById(id) == null) {
            row = (android.view.View) row.getParent();
        }
        // findViewById returns the first match under that ancestor, so a row holding two such
        // controls gets the first one.
        row.findViewById(id).performClick();
        // Settles so the click's effects are finished before the caller checks them.
        app.settle();
    }

    private void openFeed() {
        // Logs in as the student, opens the feed tab and clicks btn_experience and then tx_done
        // before any test reads the feed.
        app.loginAs("student@example.com", "password123");
        app.click("feed");
        app.click("btn_experience");
        app.click("tx_done");
    }

    static JsonObject row(String collection, String key, String value) throws Exception {
        // Scans the live array in order and returns the first object whose key has the given
        // string value, or null if there is none. The returned object is live, so editing it
        // changes what the server serves. value must not be null.
        for (JsonElement e : TestServer.get().data().getAsJsonArray(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A post of the student's own, as the server holds it. */
    private static String ownPost(String content) throws Exception {
        // Copies post ...001 so the new post has all of its fields. The deep copy is needed
        // because row returns the live object.
        JsonObject post = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
        // The suffix is 10 plus the current feed count: with 5 feeds it is 15, giving
        // ...000000000015.
        String id = "f0000000-0000-0000-0000-0000000000" + (10 + TestServer.get().data().getAsJsonArray("feeds").size());
        post.addProperty("FeedId", id);
        post.addProperty("UserId", STUDENT);
        post.addProperty("FeedContent", content);
        post.addProperty("PrimaryImage", "/uploads/Feed/own.png");
        JsonArray feeds = TestServer.get().data().getAsJsonArray("feeds");
        // The post is first in a new array, followed by every existing post, and the new array
        // replaces the old one, so the student's post leads the server's order.
        JsonArray sorted = new JsonArray();
        sorted.add(post);
        sorted.addAll(feeds);
        TestServer.get().data().add("feeds", sorted);
        return id;
    }

    @Test
    public void browseFeedShowsThePosts() {
        openFeed();
        assertNotNull(app.find(QUESTION));
        assertEquals("Arjun Mehta", ((TextView) app.find("tx_username_ans")).getText().toString());
    }

    @Test
    public void filterBySubjectShowsOnlyThatSubject() {
        openFeed();
        app.click("im_filter");
        assertEquals(FilterActivity.class, app.current().getClass());
        clickBeside(app, "Suggestion/tip", "chkSelected");
        app.click("linear_applyFilter");
        // After filtering to suggestions and tips, the question is gone and the tip is shown.
        assertNull(app.find(QUESTION));
        assertNotNull(app.find("Write every formula of a chapter on one card and read the cards the night before the test."));
    }

    @Test
    public void askQuestionNeedsTextThenPosts() throws Exception {
        openFeed();
        app.click("rl_ask_question");
        app.click("rl_ask_question");
        app.click("rl_ask_subject");
        assertEquals(CreateFeedActivity.class, app.current().getClass());
        // Sending empty text shows "Enter Text" and posts nothing.
        app.click("im_send");
        assertNotNull(app.find("Enter Text"));
        app.type("editQuestion", "Why is 1 neither prime nor composite?");
        app.click("im_send");
        JsonObject post = row("feeds", "FeedContent", "Why is 1 neither prime nor composite?");
        assertEquals(STUDENT, post.get("UserId").getAsString());
        // A question is stored with FeedTypeId 2; the tip test below expects 3.
        assertEquals(2, post.get("FeedTypeId").getAsInt());
        assertEquals("50000000-0000-0000-0000-000000000001", post.get("SubjectId").getAsString());
    }

    @Test
    public void shareTipPostsATip() throws Exception {
        openFeed();
        app.click("rl_ask_question");
        app.click("rl_share_tip");
        assertEquals(CreateFeedActivity.class, app.current().getClass());
        app.type("editQuestion", "Revise one chapter every evening.");
        app.click("im_send");
        assertEquals(3, row("feeds", "FeedContent", "Revise one chapter every evening.").get("FeedTypeId").getAsInt());
    }

    @Test
    public void editOwnPostAndRemoveItsImage() throws Exception {
        String id = ownPost("My first question");
        openFeed();
        app.click("im_menu");
        app.click("ll_editFeed");
        assertEquals(EditFeedActivity.class, app.current().getClass());
        app.click("im_removeBtn");
        // Removing the image reaches the server before the edit is sent, so PrimaryImage is
        // already null here.
        assertNull(row("feeds", "FeedId", id).get("PrimaryImage"));
        app.type("editQuestion", "My first question, edited");
        app.click("im_send");
        assertEquals("My first question, edited", row("feeds", "FeedId", id).get("FeedContent").getAsString());
    }

    @Test
    public void deleteOwnPost() throws Exception {
        String id = ownPost("A post to delete");
        openFeed();
        app.click("im_menu");
        app.click("ll_deleteFeed");
        // No confirmation step is taken; row returns null once the post is gone from the server.
        assertNull(row("feeds", "FeedId", id));
    }

    @Test
    public void answerAQuestionAndDeleteTheAnswer() throws Exception {
        openFeed();
        app.click("ll_ansQuestion");
        assertEquals(FeedDetailsActivity.class, app.current().getClass());
        app.click("ll_send");
        assertNotNull(app.find(app.current().getString(R.string.enterText)));
        app.type("editCommit", "Because of the Fundamental Theorem of Arithmetic.");
        app.click("ll_send");
        assertNotNull(row("comments", "Answer", "Because of the Fundamental Theorem of Arithmetic."));
        assertNotNull(app.find("Because of the Fundamental Theorem of Arithmetic."));
        app.click("im_menu");
        app.click("ll_deleteFeed");
        // The new answer is removed, leaving only the one comment the starting data holds.
        assertEquals(1, TestServer.get().data().getAsJsonArray("comments").size());
    }

    @Test
    public void aCommentSentAfterAnEditIsANewComment() throws Exception {
        openFeed();
        app.click("im_filter");
        clickBeside(app, "Suggestion/tip", "chkSelected");
        app.click("linear_applyFilter");
        app.click("ll_comment");
        assertEquals(CommentActivity.class, app.current().getClass());
        app.type("editCommit", "Cards work for me too.");
        app.click("im_send");
        app.click("im_menu");
        app.click("ll_editFeed");
        app.type("editCommit", "Cards work for me too, twice a week.");
        app.click("im_send");
        app.type("editCommit", "Which colour of card is best?");
        app.click("im_send");
        // The edited text and the later text are separate rows, so the send after the edit did not
        // overwrite the edited comment.
        assertNotNull(row("comments", "Answer", "Cards work for me too, twice a week."));
        assertNotNull(row("comments", "Answer", "Which colour of card is best?"));
    }

    /** A comment on the second blog of a filtered feed raises that blog's count, not the first one's. */
    @Test
    public void aCommentOnAFilteredBlogCountsOnThatBlog() throws Exception {
        for (String title : new String[]{"Blog A", "Blog B"}) {
            JsonObject blog = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").deepCopy();
            // The id ends in the title's sixth character: "Blog A" gives ...00000000006A and "Blog
            // B" gives ...00000000006B. FeedTypeId 5 is the type the Blogs filter shows.
            blog.addProperty("FeedId", "f0000000-0000-0000-0000-00000000006" + title.charAt(5));
            blog.addProperty("FeedTypeId", 5);
            blog.addProperty("FeedTitle", title);
            TestServer.get().data().getAsJsonArray("feeds").add(blog);
        }
        openFeed();
        app.click("im_filter");
        clickBeside(app, "Blogs", "chkSelected");
        app.click("linear_applyFilter");
        clickBeside(app, "Blog B", "ll_commentview");
        assertEquals(CommentActivity.class, app.current().getClass());
        app.type("editCommit", "A good read.");
        app.click("im_send");
        app.back();
        for (String title : new String[]{"Blog A", "Blog B"}) {
            android.view.View shown = app.find(title);
            // Climbs to the row that holds a comment count, the same way clickBeside does.
            while (shown.findViewById(R.id.tx_comment) == null) {
                shown = (android.view.View) shown.getParent();
            }
            // The title serves as the assertion message; only Blog B may show one comment.
            assertEquals(title, title.equals("Blog B") ? "1 Comments" : "0 Comments", ((TextView) shown.findViewById(R.id.tx_comment)).getText().toString());
        }
    }

    /** A comment on a tip, opened after a blog's comments, raises that tip's count. */
    @Test
    public void aCommentOnATipAfterABlogsCommentsCountsOnThatTip() throws Exception {
        for (int i = 1; i <= 5; i++) {
            JsonObject blog = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").deepCopy();
            // Five copies of post ...002, with ids ...071 to ...075 and contents "Tip content 1"
            // to "Tip content 5".
            blog.addProperty("FeedId", "f0000000-0000-0000-0000-00000000007" + i);
            blog.addProperty("FeedTitle", "Tip " + i);
            blog.addProperty("FeedContent", "Tip content " + i);
            TestServer.get().data().getAsJsonArray("feeds").add(blog);
        }
        openFeed();
        // Opens and leaves the comments of "Revision tip" first, so the later comment is sent
        // after another post's comment screen has been used.
        clickBeside(app, "Revision tip", "ll_commentview");
        app.back();
        String post = "Tip content 5";
        clickBeside(app, post, "ll_comment");
        assertEquals(CommentActivity.class, app.current().getClass());
        app.type("editCommit", "By the fundamental theorem.");
        app.click("im_send");
        app.back();
        android.view.View shown = app.find(post);
        while (shown.findViewById(R.id.tx_comment_share) == null) {
            shown = (android.view.View) shown.getParent();
        }
        // This row shows its count in tx_comment_share, not in the tx_comment view that the blog
        // rows use.
        assertEquals("1 Comments", ((TextView) shown.findViewById(R.id.tx_comment_share)).getText().toString());
    }

    @Test
    public void likeThenDislikeAPost() throws Exception {
        openFeed();
        app.click("ll_like_ans");
        assertEquals("1", ((TextView) app.find("tx_likecountAns")).getText().toString());
        // Disliking removes the like: the like count drops back to 0 and the dislike count becomes
        // 1.
        app.click("ll_unlike_ans");
        assertEquals("0", ((TextView) app.find("tx_likecountAns")).getText().toString());
        assertEquals("1", ((TextView) app.find("tx_dislikeCountAns")).getText().toString());
    }

    @Test
    public void reportAPostAsSpam() throws Exception {
        // A video copy with FeedTypeId 4 fills the videos' slider, so it has a post to report
        // later.
        JsonObject video = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
        video.addProperty("FeedId", "f0000000-0000-0000-0000-000000000020");
        video.addProperty("FeedTypeId", 4);
        video.addProperty("FeedTitle", "Prime factorisation in five minutes");
        video.addProperty("VideoUrl", "https://www.youtube.com/watch?v=pfactor0001");
        TestServer.get().data().getAsJsonArray("feeds").add(video);
        openFeed();
        app.click("btn_report");
        app.click("btn_spam");
        // Holds the live server array, so later reads see reports added after this line.
        JsonArray reports = TestServer.get().data().getAsJsonArray("reports");
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        // The last report is the newest. ReportType "1" is what the spam choice sends, and the
        // first report button on screen belongs to post ...001.
        assertEquals("1", report.get("ReportType").getAsString());
        assertEquals("f0000000-0000-0000-0000-000000000001", report.get("FeedId").getAsString());
        // The tips' slider is the third row of the feed.
        ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerView_feedtab")).scrollToPosition(2);
        app.settle();
        clickBeside(app, "Revision tip", "btn_report");
        app.click("btn_spam");
        assertEquals("f0000000-0000-0000-0000-000000000002", reports.get(reports.size() - 1).getAsJsonObject().get("FeedId").getAsString());
        // A video in the videos' slider is reported as its own post.
        clickBeside(app, "Prime factorisation in five minutes", "btn_report");
        app.click("btn_spam");
        assertEquals("f0000000-0000-0000-0000-000000000020", reports.get(reports.size() - 1).getAsJsonObject().get("FeedId").getAsString());
    }

    /** A first load that the server answers with an error leaves no blocking dialog over the feed. */
    @Test
    public void aFailedFirstLoadLeavesTheFeedUsable() throws Exception {
        // A post with an unreadable date makes the server fail the feed list (500).
        row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").addProperty("Created", "yesterday");
        openFeed();
        // Robolectric's most recent dialog must not be showing once the failed load has been
        // answered.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** A like answered after the videos' slider has moved on shows on the liked video only. */
    @Test
    public void aLikeAnsweredAfterSwipingTheVideosMarksOnlyThatVideo() throws Exception {
        for (int i = 1; i <= 5; i++) {
            JsonObject video = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
            // Five videos, with ids ...031 to ...035 and titles Video 1 to Video 5.
            video.addProperty("FeedId", "f0000000-0000-0000-0000-00000000003" + i);
            video.addProperty("FeedTypeId", 4);
            video.addProperty("FeedTitle", "Video " + i);
            video.addProperty("VideoUrl", "https://www.youtube.com/watch?v=video000000" + i);
            TestServer.get().data().getAsJsonArray("feeds").add(video);
        }
        openFeed();
        androidx.recyclerview.widget.RecyclerView videos = (androidx.recyclerview.widget.RecyclerView) app.find("recycleView_video");
        // The like on adapter position 0 is clicked first. The list then moves four widths on
        // before app.settle lets the server's answer through.
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).performClick();
        // The user swipes on to the last videos before the answer comes.
        for (int i = 0; i < 4; i++) {
            videos.scrollBy(videos.getWidth(), 0);
        }
        app.settle();
        // The like is stored on video ...031, the one that was at position 0.
        assertEquals(STUDENT, row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000031").getAsJsonArray("Likes").get(0).getAsString());
        // Every video now on screen was not liked and must still show 0; each assertion's message
        // is the video's title.
        for (int i = 0; i < videos.getChildCount(); i++) {
            android.view.View shown = videos.getChildAt(i);
            assertEquals(((TextView) shown.findViewById(R.id.tx_videoTitle)).getText().toString(), "0",
                    ((TextView) shown.findViewById(R.id.tx_likecount)).getText().toString());
        }
    }

    /** A comment on a blog of the first page goes to that blog after a second page has loaded. */
    @Test
    public void aCommentOnAFirstPageBlogAfterPagingGoesToThatBlog() throws Exception {
        for (int i = 10; i < 40; i++) {
            JsonObject question = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
            // Thirty extra questions, ids ...0110 to ...0139, give the feed a second page.
            question.addProperty("FeedId", "f0000000-0000-0000-0000-0000000001" + i);
            question.addProperty("FeedContent", "Question " + i);
            TestServer.get().data().getAsJsonArray("feeds").add(question);
        }
        openFeed();
        // A new blog is posted while the first page is read, so the second page's blogs differ.
        JsonObject blog = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").deepCopy();
        blog.addProperty("FeedId", "f0000000-0000-0000-0000-000000000050");
        blog.addProperty("FeedTitle", "Exam-day tip");
        // Prepended after the first page has loaded, so every later post moves one place down in
        // the server's order when the second page is read.
        JsonArray sorted = new JsonArray();
        sorted.add(blog);
        sorted.addAll(TestServer.get().data().getAsJsonArray("feeds"));
        TestServer.get().data().add("feeds", sorted);
        androidx.recyclerview.widget.RecyclerView feed = (androidx.recyclerview.widget.RecyclerView) app.find("recyclerView_feedtab");
        int firstPage = feed.getAdapter().getItemCount();
        // Scrolls by one screen height at most 20 times, stopping as soon as the item count grows,
        // that is, when the second page has arrived.
        for (int i = 0; i < 20 && feed.getAdapter().getItemCount() == firstPage; i++) {
            feed.scrollBy(0, feed.getHeight());
            app.settle();
        }
        feed.scrollToPosition(0);
        app.settle();
        clickBeside(app, "Revision tip", "ll_commentview");
        assertEquals(CommentActivity.class, app.current().getClass());
        app.type("editCommit", "Cards in two colours help.");
        app.click("im_send");
        // The comment must land on ...002, the blog shown on the first page, despite the shifted
        // order.
        assertEquals("f0000000-0000-0000-0000-000000000002", row("comments", "Answer", "Cards in two colours help.").get("FeedId").getAsString());
    }

    /** The feed filtered to tips, with this many more tips on the server, "Tip 10" on; returns its list. */
    private androidx.recyclerview.widget.RecyclerView filteredTips(int count) throws Exception {
        // Adds count copies of post ...002 with contents "Tip 10" up to "Tip " + (9 + count). For
        // 40 that is Tip 10 to Tip 49, with ids ...000000000210 to ...000000000249.
        for (int i = 10; i < 10 + count; i++) {
            JsonObject tip = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").deepCopy();
            tip.addProperty("FeedId", "f0000000-0000-0000-0000-0000000002" + i);
            tip.addProperty("FeedContent", "Tip " + i);
            TestServer.get().data().getAsJsonArray("feeds").add(tip);
        }
        openFeed();
        app.click("im_filter");
        clickBeside(app, "Suggestion/tip", "chkSelected");
        app.click("linear_applyFilter");
        return (androidx.recyclerview.widget.RecyclerView) app.find("recyclerView_feedtab");
    }

    /** Scrolls the first page of ten down until the second page comes, then shows its first row. */
    private void scrollToSecondPage(androidx.recyclerview.widget.RecyclerView feed) {
        // A page holds ten rows, so a count still at 10 means page 2 has not arrived; the loop
        // gives up after 20 scrolls.
        for (int i = 0; i < 20 && feed.getAdapter().getItemCount() == 10; i++) {
            feed.scrollBy(0, feed.getHeight());
            app.settle();
        }
        // Position 10 is the first row of page 2.
        feed.scrollToPosition(10);
        app.settle();
    }

    /** After three pages of a filtered feed, applying the filter again starts from page 1, and scrolling brings page 2. */
    @Test
    @Config(qualifiers = "h640dp")
    public void aFilterAppliedAgainAfterPagingPagesOnFromPageTwo() throws Exception {
        // Unlike the class-wide h3000dp, the h640dp screen is short, so later pages load only when
        // the list is scrolled to them.
        androidx.recyclerview.widget.RecyclerView feed = filteredTips(40);
        // Scrolls until three pages, 30 rows, are loaded, trying at most 40 times.
        for (int i = 0; i < 40 && feed.getAdapter().getItemCount() < 30; i++) {
            feed.scrollBy(0, feed.getHeight());
            app.settle();
        }
        assertEquals(30, feed.getAdapter().getItemCount());
        app.click("im_filter");
        app.click("linear_applyFilter");
        // Applying the filter again resets the list to page 1's ten rows.
        assertEquals(10, feed.getAdapter().getItemCount());
        scrollToSecondPage(feed);
        // Tip 19 is expected on page 2, so paging must resume from page 2 and not from page 4.
        assertNotNull(app.find("Tip 19"));
    }

    /** A next page that fails on the network is asked for again on the next scroll, so none of its posts are missed. */
    @Test
    @Config(qualifiers = "h640dp")
    public void aNextPageThatFailedLoadsOnTheNextScroll() throws Exception {
        androidx.recyclerview.widget.RecyclerView feed = filteredTips(30);
        // whileDown runs the five scrolls with the server unreachable, so each request for page 2
        // fails and the count stays at ten.
        TestServer.whileDown(() -> {
            for (int i = 0; i < 5; i++) {
                feed.scrollBy(0, feed.getHeight());
                app.settle();
            }
        });
        assertEquals(10, feed.getAdapter().getItemCount());
        // The user scrolls back up a little and down again.
        feed.scrollBy(0, -feed.getHeight());
        app.settle();
        // After scrolling up and down again, page 2 must be requested once more and arrive.
        scrollToSecondPage(feed);
        assertNotNull(app.find("Tip 19"));
    }

    /** A like on a video of the next videos' row counts on that video, not on a top video. */
    @Test
    public void aLikeInTheNextVideosCountsOnThatVideo() throws Exception {
        for (int i = 1; i <= 6; i++) {
            JsonObject video = row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
            // Six videos, with ids ...041 to ...046 and titles Video 1 to Video 6.
            video.addProperty("FeedId", "f0000000-0000-0000-0000-00000000004" + i);
            video.addProperty("FeedTypeId", 4);
            video.addProperty("FeedTitle", "Video " + i);
            video.addProperty("VideoUrl", "https://www.youtube.com/watch?v=video000000" + i);
            TestServer.get().data().getAsJsonArray("feeds").add(video);
        }
        openFeed();
        androidx.recyclerview.widget.RecyclerView feed = (androidx.recyclerview.widget.RecyclerView) app.find("recyclerView_feedtab");
        android.view.View sixth = app.find("Video 6");
        while (sixth.findViewById(R.id.ll_like) == null) {
            sixth = (android.view.View) sixth.getParent();
        }
        // The feed's like callback for the next videos' row, for its first video (Video 6).
        ((com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter.FeedAdapter) feed.getAdapter())
                .onItemLikeNextVideoClicklisntener(sixth.findViewById(R.id.ll_like), 0);
        app.settle();
        // The like is stored on ...046, Video 6, and not on a top video.
        assertEquals(STUDENT, row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000046").getAsJsonArray("Likes").get(0).getAsString());
        for (String title : new String[]{"Video 6", "Video 1"}) {
            android.view.View shown = app.find(title);
            while (shown.findViewById(R.id.tx_likecount) == null) {
                shown = (android.view.View) shown.getParent();
            }
            // Video 6 must show 1 like and Video 1, a top video, must show 0; the title serves as
            // the assertion message.
            assertEquals(title, title.equals("Video 6") ? "1" : "0", ((TextView) shown.findViewById(R.id.tx_likecount)).getText().toString());
        }
    }
}
