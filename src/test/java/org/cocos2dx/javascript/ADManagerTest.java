/*
 * Exercises ADManager's reward video and banner flows, reading outcomes from the script calls
 * logged under the bridge's tag. Each test starts from the launched activity, where one reward
 * video is already loaded, so load counts begin at one. Reward listeners are pulled out by
 * reflection to drive endings other than a full verified play. idle() runs the posted callbacks
 * before each assertion.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;

import garnovio.football.main.BuildConfig;

public class ADManagerTest extends LaunchedExtActivity {

    /**
     * Counts exact matches only, so a script that differs in arguments or spacing is not counted.
     */
    private static int count(String script) {
        return Collections.frequency(scripts(), script);
    }

    // The listener that ADManager set on the ad it holds now.
    private static TTRewardVideoAd.RewardAdInteractionListener loadedAdListener() throws Exception {
        // Reads ADManager's private rewardVideo and that ad's private listener. Renaming either
        // field breaks this with NoSuchFieldException at run time, not at compile time.
        Field rewardVideo = ADManager.class.getDeclaredField("rewardVideo");
        rewardVideo.setAccessible(true);
        Field listener = TTRewardVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (TTRewardVideoAd.RewardAdInteractionListener) listener.get(rewardVideo.get(ADManager.getInstance()));
    }

    @Test
    public void watchedRewardVideoSucceedsAndLoadsAnother() {
        assertEquals(1, count("ADMgr.loadVideoComplete();"));
        // Showing posts the playback; idle runs it, giving one success and a fresh load, so the
        // load count reaches two.
        ADManager.showRewardVideo();
        idle();
        assertEquals(1, count("ADMgr.videoRewardSuccess();"));
        assertEquals(0, count("ADMgr.videoRewardFailed();"));
        assertEquals(2, count("ADMgr.loadVideoComplete();"));

        // A second tap before the next ad has loaded shows nothing more.
        ADManager.showRewardVideo();
        ADManager.showRewardVideo();
        idle();
        assertEquals(2, count("ADMgr.videoRewardSuccess();"));
        // Three loads in all: one at launch, one after each of the two plays. The extra tap added
        // neither a reward nor a load.
        assertEquals(3, count("ADMgr.loadVideoComplete();"));
    }

    @Test
    public void rewardOutcomeFollowsHowTheVideoEnded() throws Exception {
        // Closing without a completed video counts as a failure and still triggers a reload.
        loadedAdListener().onAdClose();
        idle();
        assertEquals(1, count("ADMgr.videoRewardFailed();"));
        assertEquals(2, count("ADMgr.loadVideoComplete();"));

        // Each ending loads a new ad, so the listener is fetched again from the ad that replaced
        // the old one.
        TTRewardVideoAd.RewardAdInteractionListener skipped = loadedAdListener();
        skipped.onSkippedVideo();
        skipped.onAdClose();
        idle();
        assertEquals(2, count("ADMgr.videoRewardFailed();"));

        TTRewardVideoAd.RewardAdInteractionListener unverified = loadedAdListener();
        unverified.onVideoComplete();
        // A completed video whose reward is not verified still fails, so no success is counted
        // anywhere in this test.
        unverified.onRewardVerify(false, 0, "", 1, "");
        unverified.onAdClose();
        idle();
        assertEquals(0, count("ADMgr.videoRewardSuccess();"));

        // Taken as a baseline so that only the increase from the error is checked.
        int failed = count("ADMgr.videoRewardFailed();");
        loadedAdListener().onVideoError();
        idle();
        assertEquals(failed + 1, count("ADMgr.videoRewardFailed();"));
        // Five loads: one at launch plus one after each of the four endings.
        assertEquals(5, count("ADMgr.loadVideoComplete();"));
    }

    @Test
    public void nothingIsShownWithNoAdLoaded() throws Exception {
        // The reload posted after the error has not run before idle, so the show finds no ad and
        // only logs under ttvideo.
        loadedAdListener().onVideoError();
        ADManager.showRewardVideo();
        assertTrue(logs("ttvideo").contains("没加载成功 不能显示广告"));
        idle();
        assertEquals(0, count("ADMgr.videoRewardSuccess();"));
    }

    @Test
    public void bannerShowsInTheContainerUntilClosed() {
        // Loading and rendering are posted, so the container is visible and holds its single child
        // only after idle.
        ADManager.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, ExtActivity.mExpressContainer.getVisibility());
        assertEquals(1, ExtActivity.mExpressContainer.getChildCount());
        assertTrue(ExtActivity.mExpressContainer.getChildAt(0).isShown());

        // Closing both hides the container and removes the banner view from it.
        ADManager.closeBannerAd();
        idle();
        assertEquals(View.GONE, ExtActivity.mExpressContainer.getVisibility());
        assertEquals(0, ExtActivity.mExpressContainer.getChildCount());

        // Shown again while one is up, the new banner takes the old one's place.
        ADManager.showBannerAd();
        ADManager.showBannerAd();
        idle();
        assertEquals(1, ExtActivity.mExpressContainer.getChildCount());
    }

    @Test
    public void versionCodeIsTheManifests() {
        assertEquals(BuildConfig.VERSION_CODE, ADManager.getVersionCode());
    }
}
