/*
 * Holds integer codes for feed row types, 1 to 8, and for two comment-answer views; the second
 * group reuses 1 and 2.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

public interface FeedInterface {
    int FEED_TYPE_NEXTVIDEO = 8;
    int FEED_TYPE_VIDEO = 6;
    int FEED_TYPE_BLOCK = 7;
    int FEED_TYPE_BANNNER = 1;
    int FEED_TYPE_QUESTION = 2;
    int FEED_TYPE_SHARE_TIPS = 3;
    int FILTERVIDEO_LIST = 4;
    int FILTER_BLOCK_LIST = 5;
    int COMMENT_ANSWER_FIRSTVIEW = 1;
    int COMMENT_ANSWER_SECONDTVIEW = 2;
}
