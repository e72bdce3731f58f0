/*
 * Keeps one AnyThink loader per ad format (interstitial, native, reward video) in an
 * AndroidViewModel, plus a fresh splash ad on each request. Each load method creates its loader
 * and attaches the listener on the first call only; later calls reuse that loader and request
 * again. Each show method records an ad scenario, then shows only when the SDK reports a ready ad,
 * so the matching load must have run first. As a lifecycle observer, onDestroy releases the
 * current native ad and forgets the stored ad view.
 */
package org.android.opyyds.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import common.ScreenUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class AdViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /**
     * Stays null until loadInterstitial runs; showInterstitial dereferences it directly.
     */
    public ATInterstitial interstitialAd;
    public ATNative nativeAdLoader = null;
    public NativeAd nativeAd = null;
    public ATNativeAdView nativeAdView = null;
    public ATRewardVideoAd rewardVideoAd = null;

    public AdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener is attached only when the loader is first created, so listeners passed on later
     * calls are ignored.
     */
    public void loadInterstitial(ATInterstitialListener interstitialListener) {
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitial(getApplication().getApplicationContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
            //加载插屏的监听
            interstitialAd.setAdListener(interstitialListener);
        }
        interstitialAd.load();
    }

    public void loadNative(ATNativeNetworkListener nativeNetworkListener){
        if(nativeAdLoader == null){
            //创建信息流广告的加载类
            nativeAdLoader = new ATNative(getApplication().getApplicationContext(), "YOUR_NATIVE_PLACEMENT_ID", nativeNetworkListener);
        }
        //本地加载参数（当前未传给加载类）
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", ScreenUtils.getScreenWidth());
        // Height is three quarters of the screen width, e.g. a width of 1080 gives 810.0f.
        localParams.put("key_height", ScreenUtils.getScreenWidth()*0.75f);
        localParams.put("tt_image_height", 0);
        localParams.put("gdtad_height", -2);
        // Results arrive at the network listener supplied when the loader was created.
        nativeAdLoader.makeAdRequest();
    }

    public void loadRewardVideo(ATRewardVideoListener rewardVideoListener) {
        if(rewardVideoAd == null){
            rewardVideoAd = new ATRewardVideoAd(getApplication().getApplicationContext(),
                    "YOUR_REWARD_VIDEO_PLACEMENT_ID");

            rewardVideoAd.setAdListener(rewardVideoListener);
        }
        rewardVideoAd.load();
    }


    /**
     * Not cached: each call builds and loads a new splash ad, and the caller owns the returned
     * object.
     */
    public ATSplashAd loadSplashAd(ATSplashAdListener atSplashAdListener) {
        ATSplashAd atSplashAd = new ATSplashAd(getApplication().getApplicationContext(),
                "YOUR_SPLASH_PLACEMENT_ID",atSplashAdListener);
        atSplashAd.loadAd();
        ATSplashAd.entryAdScenario("YOUR_SPLASH_PLACEMENT_ID","");
        return atSplashAd;
    }



    /**
     * Requires an earlier loadInterstitial call. The scenario is recorded even when no ad is ready
     * and nothing is shown.
     */
    public void showInterstitial(Activity context) {
        ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "");
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(context);
        }
    }

    public void showNative(ViewGroup contain,ATNativeAdView nativeAdView) {

        // 展示广告前判断广告缓存
        String placementId = "YOUR_NATIVE_PLACEMENT_ID";
        String scenario = "";
        //广告场景打点
        ATNative.entryAdScenario(placementId, scenario);
        // Returns quietly when nothing was loaded or the SDK has no cached ad to show.
        if (nativeAdLoader == null || !nativeAdLoader.checkAdStatus().isReady()) {
            return;
        }

        if (nativeAdLoader == null) {
            //未加载
            return;
        } else {
            //自渲染场景
            //获取ATNativeAdView
            if (this.nativeAdView == null) {
                // Only the first view ever passed is kept in the field. Rendering below always
                // uses the parameter, so later calls may render into a different view than the one
                // stored.
                this.nativeAdView = nativeAdView;
            }
            //从广告位置获取广告对象
            final NativeAd nativeAd = nativeAdLoader.getNativeAd();
            //把原生广告和广告容器绑定，进行广告view展示
            if (nativeAd != null) {
                // The previously shown ad is destroyed only once a replacement exists.
                if (this.nativeAd != null) {
                    this.nativeAd.destory();
                }
            } else {
                // No ad is ready; the one shown stays.
                return;
            }
            this.nativeAd = nativeAd;
            this.nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    if(view != null){
                        // A click removes the clicked ad view from the container it was shown in.
                        contain.removeView(view);
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }

            });
            // 判断是否是模板渲染
            if (nativeAd.isNativeExpress()) {
                //模板自渲染
                nativeAd.renderAdContainer(nativeAdView, null);
            }
            //广告素材view添加到容器
            ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareInfo();
            nativeAd.prepare(nativeAdView, nativePrepareInfo);

        }
    }



    public void showRewardVideo(Activity context) {
        String placementId = "YOUR_REWARD_VIDEO_PLACEMENT_ID";
        String scenario = "";
        ATRewardVideoAd.entryAdScenario(placementId, scenario);
        // Requires an earlier loadRewardVideo call; as with interstitials, the scenario is logged
        // whether or not an ad is shown.
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(context);
        }
    }




    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the native ad holds resources released here. The interstitial and reward video
        // loaders are left as they are.
        if(nativeAd != null){
            nativeAd.destory();
        }
        // The ad view belongs to the destroyed screen.
        nativeAdView = null;
        // Keeps the interface's default onDestroy behaviour after local cleanup.
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

}
