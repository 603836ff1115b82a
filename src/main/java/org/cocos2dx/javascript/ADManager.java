/*
 * Loads and shows rewarded-video and banner ads through an ad SDK and reports reward outcomes to
 * the JavaScript side through JSBrige. It is a single shared instance: init stores the activity,
 * creates the ad loader and the reward request, and starts the first reward load, and the static
 * entry points then use that state. A reward ad moves from a load callback (isLoaded, rewardVideo)
 * to showRewardVideo, which consumes it, and closing or a video error starts the next load. A new
 * banner is requested on each show, rendered, and put into ExtActivity's shared container, which
 * show and close make visible or gone.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class ADManager {
    /**
     * Created on the first getInstance call; the SDK callbacks reach all state through it.
     */
    private static ADManager instance = null;

    // 穿山甲广告对象
    private TTAdNative adNative = null;
    /**
     * Reward request built in init and reused by every reload.
     */
    private AdSlot adSlot = null;
    /**
     * Built in init, but loadBannerVideo builds and uses its own slot.
     */
    private AdSlot adBannerSlot = null;
    /**
     * True from a reward load callback until showRewardVideo takes the ad or a skip, error or
     * verify callback drops it; it gates showRewardVideo.
     */
    private boolean isLoaded = false;
    private TTRewardVideoAd rewardVideo = null;
    /**
     * Set while an ad plays, read in onAdClose, then reset to false for the next ad.
     */
    private boolean isLookFinished = false;
    /**
     * Latest banner; it is destroyed when a new one loads or the banner is closed.
     */
    public TTNativeExpressAd mTTBanner = null;
    public ExtActivity activity = null;


    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /**
     * Must run before any other method, since they all dereference activity or adNative.
     */
    public void init(final ExtActivity appActivity) {
        this.activity = appActivity;

        // 初始化这个sdk的广告
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(Const.TOUTIAO_AD_CODE)
                .setRewardName("视频奖励")
                .setRewardAmount(1)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(2)    // 必填参数，期望视频的播放方向
                .build();

        // banner相关初始化
        adBannerSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TOUTIAO_APP_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 200)
                .build();
        loadRewardVideo();
    }

    private void loadRewardVideo() {

        // The listener runs later on the SDK's callback and writes state through the singleton.
        final ADManager adMgr = ADManager.getInstance();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Nothing here starts another load; reloads only come from onAdClose or
                // onVideoError.
                adMgr.isLoaded = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Same steps as onRewardVideoCached: whichever arrives stores the ad, attaches its
                // listener and notifies JS, so both can each send loadVideoComplete.
                adMgr.isLoaded = true;
                adMgr.rewardVideo = ad;
                // Must follow the assignment above, because the listener is attached to the
                // rewardVideo field.
                adMgr.addRewardVideoEventListener();
                JSBrige.evalIAPJs("ADMgr.loadVideoComplete", "");
                Log.i("ttvideo","加载cache成功");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                adMgr.isLoaded = true;
                adMgr.rewardVideo = ad;
                adMgr.addRewardVideoEventListener();
                JSBrige.evalIAPJs("ADMgr.loadVideoComplete", "");
                Log.i("ttvideo","加载cache成功");
            }

            @Override
            public void onRewardVideoCached() {
            }
        });

    }

    /**
     * Makes the container visible first, then requests one banner; its view is only added once
     * rendering succeeds.
     */
    public static void loadBannerVideo() {
        Log.e("banner###", "loadBanner");
        final ADManager adMgr = ADManager.getInstance();
        // The visibility change is posted to the UI thread, while the ad request below is made on
        // the calling thread.
        adMgr.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExtActivity.mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        // Built on every call with its own code id and 600x150 sizes for both express view and
        // image.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("947159639")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 150)
                .setImageAcceptedSize(600, 150)
                .build();
        adMgr.adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("banner###err", message);

            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // 加载成功
                if (list == null || list.size() == 0) {
                    // An empty result leaves any earlier banner and its view in place.
                    return;
                }
                // Only the first ad is used, matching setAdCount(1); it replaces the previous one.
                if (adMgr.mTTBanner != null) {
                    // The earlier banner is destroyed before the reference is overwritten.
                    adMgr.mTTBanner.destroy();
                }
                adMgr.mTTBanner = list.get(0);
                bindBannerListener(adMgr.mTTBanner);
                adMgr.mTTBanner.render();
                Log.e("banner###success", "loadsuccess");
            }
        });
    }


    /**
     * Attaches the render and click listener to a banner; a download listener is added only for
     * one interaction type.
     */
    private static void bindBannerListener(TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("Banner被点击", "点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("广告Banner展示成功", "successful");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("广告Banner渲染失败", "Fail");
                Log.e("banner###renderfail", msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("广告Banner渲染成功", "successful");
                Log.e("banner###renderSucesss", "sucess");
                // The view is attached only after rendering succeeds, on the SDK's callback, in
                // place of any earlier banner's.
                ExtActivity.mExpressContainer.removeAllViews();
                ExtActivity.mExpressContainer.addView(view);
            }

        });
        //如果是下载类型的广告，可以注册下载监听器
        if (mTTAd.getInteractionType() != 4)
            return;
        // Only download progress is logged; the other callbacks do nothing.
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("下载中", appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });

    }

    /**
     * Reward outcome: onVideoComplete or a verified reward set isLookFinished, a failed
     * verification clears it, and onAdClose reports success or failure from it. A skip alone
     * therefore reports failure on close.
     */
    private void addRewardVideoEventListener() {
        final ADManager self = ADManager.getInstance();
        // Called right after rewardVideo is assigned, so the field is non-null here.
        rewardVideo.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                Log.i("ttvideo","视频广告关闭");
                if (self.isLookFinished) {
                    JSBrige.evalIAPJs("ADMgr.videoRewardSuccess", "");
                }
                else {
                    JSBrige.evalIAPJs("ADMgr.videoRewardFailed", "");
                }

                self.isLookFinished = false;
                // Starts the next load at once, so a new ad can be ready for the following
                // showRewardVideo.
                self.loadRewardVideo();
            }

            @Override
            public void onVideoComplete() {
                self.isLookFinished = true;
            }

            @Override
            public void onVideoError() {
                // Drops the ad, reports failure immediately and reloads, without waiting for a
                // close.
                self.rewardVideo = null;
                self.isLoaded = false;
                JSBrige.evalIAPJs("ADMgr.videoRewardFailed", "");
                self.loadRewardVideo();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // On success the reward is not reported yet; onAdClose sends it from
                // isLookFinished.
                if (rewardVerify) {
                    self.rewardVideo = null;
                    self.isLoaded = false;
                    self.isLookFinished = true;
                    Log.i("ttvideo","验证成功");
                }
                else {
                    self.rewardVideo = null;
                    self.isLoaded = false;
                    self.isLookFinished = false;
                    // Failure is reported here as well as on close.
                    JSBrige.evalIAPJs("ADMgr.videoRewardFailed", "");
                    Log.i("ttvideo","验证失败");
                }
            }

            @Override
            public void onSkippedVideo() {
                // Only drops the ad; isLookFinished keeps whatever earlier callbacks set.
                self.rewardVideo = null;
                self.isLoaded = false;
            }
        });

    }

    /**
     * Shows the stored reward ad on the UI thread, or only logs when none is loaded.
     */
    public static void showRewardVideo() {
        final ADManager self = ADManager.getInstance();
        // isLoaded is cleared as the ad is taken, so nothing is shown until the next one loads.
        if (self.isLoaded) {
            self.isLoaded = false;
            Log.i("ttvideo","加载成功 显示广告");
            self.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the UI thread, reading rewardVideo there; the field is then
                    // nulled so the same ad is not shown twice.
                    self.rewardVideo.showRewardVideoAd(self.activity);
                    self.rewardVideo = null;
                }
            });
        }
        else {
            Log.i("ttvideo","没加载成功 不能显示广告");
        }

    }



    /**
     * Loads a fresh banner each time; no banner is kept ready in advance.
     */
    public static void showBannerAd() {
        loadBannerVideo();

    }

    public static void closeBannerAd() {
        Log.e("banner###closeBanner", "sucess");
        // Hiding is posted to the UI thread, while the destroy below runs immediately on the
        // calling thread.
        ADManager.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExtActivity.mExpressContainer.setVisibility(View.GONE);
            }
        });
        if (ADManager.getInstance().mTTBanner != null) {
            ADManager.getInstance().mTTBanner.destroy();
        }
    }

    /**
     * Reads versionCode from the package manager; any exception, including a null activity,
     * returns 0.
     */
    public static int getVersionCode() {
        try {
            return getInstance().activity.getPackageManager().getPackageInfo(ADManager.getInstance().activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
