/*
 * Shows the coin reward for one mission and lets the user double it by watching a reward ad before
 * claiming it. onCreate loads the mission by the id passed through launch and settles the coin
 * amount. For mission 1 it also draws the check-in streak. It then starts the coin animations and
 * keeps the OK button unclickable behind a five-second countdown. onBtnDoubleClick asks
 * RewardManager for an ad, and its result comes back through a LiveData that sets isDoubled and
 * counts the shown number up to twice coinAmount. onBtnOKClick passes isDoubled and coinAmount to
 * the mission to grant the coins, then closes the screen; the back key is consumed.
 */
package com.peldelin.todolist.task.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.util.AppUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.internal.ads.zzaay;
import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzaju;
import com.google.android.gms.internal.ads.zzaxi;
import com.google.android.gms.internal.ads.zztt;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzve;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peldelin.todolist.task.R;
import ads.nativead.AdmobNativeAdListener;
import ads.nativead.AdmobNativeLoadedListener;
import ads.nativead.NativeAdContainer;
import ads.nativead.NativeAdLoader;
import ads.nativead.NativeAdRequest;
import app.reward.RewardManager;
import app.reward.CoinsSource;
import app.dao.MissionItemDao;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import app.data.model.CoinLog;
import app.data.model.Mission;
import app.data.model.MissionItem;
import app.remoteconfig.RemoteConfigManager;
import com.peldelin.todolist.task.ui.activity.base.BaseActivity;
import com.peldelin.todolist.task.ui.view.raisetextview.RiseNumberTextView;
import app.coins.CommonUtils;
import com.peldelin.todolist.task.util.CountdownTimer;
import app.coins.CoinTaskType;
import app.coins.TimeUtils;
import c.f.a.a.ui.coins.CoinAnimationCallback;
import c.f.a.a.ui.coins.CountdownEndListener;
import c.f.a.a.ui.coins.CountdownTextUpdater;
import c.f.a.a.ui.coins.FlyCoinTask;
import c.f.a.a.ui.coins.PlayCoinSoundTask;

import java.util.List;

public class DialogCoinsDoubleActivity extends BaseActivity {

    /**
     * Reward before any ad doubling, shown in coinsText and passed unchanged to
     * Mission.rewardCoins; a seventh check-in day already doubles it in onCreate.
     */
    public int coinAmount;
    /**
     * True when AppUtils.taskType reports CHECK_IN for the mission; it adds a prefixed copy of
     * each tracked event and an interstitial when OK is pressed.
     */
    public boolean isCheckInMission;
    /**
     * Becomes true only after a reward ad reports success; it hides the double button and makes OK
     * log dialog2_btnok.
     */
    public boolean isDoubled;
    /**
     * Row loaded in onCreate that both click handlers read, so they rely on onCreate having found
     * a mission for the id.
     */
    public MissionItem missionState;
    public RiseNumberTextView coinsText;

    public DialogCoinsDoubleActivity() {
        isDoubled = false;
    }

    /**
     * Static bridge that lets the anonymous observer log through the instance method.
     */
    public static void trackEvent(DialogCoinsDoubleActivity activity, String key) {
        activity.trackEvent(key);
    }

    /**
     * For a check-in mission each event is logged twice, e.g. dialog1_show and
     * checkindialog1_show.
     */
    public final void trackEvent(String key) {
        AppUtils.logEvent(key);
        if (isCheckInMission) {
            AppUtils.logEvent("checkin" + key);
        }
    }

    /**
     * A repeat count of 4 with REVERSE gives five passes: forward, back, forward, back, forward.
     * The view therefore ends at toY.
     */
    public void animateRepeatingTranslation(View view, float fromY, float toY, int durationInOut, Animator.AnimatorListener animatorListener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(durationInOut);
        animator.setRepeatCount(4);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    public void onBtnDoubleClick(View v) {
        // When allowClick returns false the tap is ignored and nothing is logged.
        if (! CommonUtils.allowClick(v)) {
            return;
        }

        trackEvent("dialog1_btndouble");

        CoinsSource rewardType = missionState.getRewardType();
        // With no ad of this mission's reward type available, an error is shown and no ad is
        // requested.
        if (!RewardManager.hasAvailable(rewardType)) {
            MissionItem.showError();
            return;
        }

        // postValue from the reward callback delivers the result to this observer on the main
        // thread, and only while this activity is at least started.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean bool = (Boolean) value;
                // dialog2_show is logged for both outcomes.
                DialogCoinsDoubleActivity.trackEvent(DialogCoinsDoubleActivity.this, "dialog2_show");
                // On a reward the button and check-in panel are hidden and the number counts up to
                // twice coinAmount, e.g. 50 to 100; coinAmount itself stays 50. Without a reward
                // an error is shown.
                if (bool) {
                    isDoubled = true;
                    updateDoubleVisibility();
                    if (coinsText != null) {
                        coinsText.withNumber(coinAmount * 2).start();
                        return;
                    }
                    return;
                }
                MissionItem.showError();
            }
        });

        // Creates the shared RewardManager on first use if nothing has set it yet.
        RewardManager rewardManager = RewardManager.instance;
        if (rewardManager == null) {
            RewardManager.instance = new RewardManager();
            rewardManager = RewardManager.instance;
        }
        rewardManager.show(rewardType, this, new RewardManager.RewardListener() {

            @Override
            public void onResult(boolean rewarded, CoinsSource type) {
                // Results for a different reward type are dropped, so only this mission's ad can
                // set isDoubled.
                if (! type.equals(missionState.getRewardType())) {
                    return;
                }
                liveData.postValue(rewarded);
            }

            @Override
            public void onClose() {
            }
        });
        // Logged right after the show request, whatever the ad later reports.
        trackEvent("dialog1_incentive_show");
    }

    public void onBtnOKClick(View v) {
        if (!CommonUtils.allowClick(v)) {
            return;
        }
        trackEvent(isDoubled ? "dialog2_btnok" : "dialog1_btnok");

        Mission mission = missionState.mission;
        // The doubling is passed as a flag instead of multiplying coinAmount here, so the amount
        // given is the one shown before any ad.
        mission.rewardCoins(isDoubled, coinAmount);
        // Check-in missions also show an interstitial through MainActivity's shared AdManager, but
        // only when MainActivity has created one.
        if (isCheckInMission && MainActivity.adManager != null) {
            MainActivity.adManager.showBest();
        }
        finish();
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_coins_double);

        FrameLayout frameLayout = findViewById(R.id.layout_coins_base);
        // Sizes the root frame to the display's pixel width and height so the dialog covers the
        // whole screen.
        frameLayout.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        frameLayout.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels + AppUtils.dpToPx(this, 0.0f);

        // The mission id defaults to 2 when the intent has none, and the row is read synchronously
        // from the database.
        int missionId = getIntent().getIntExtra("missionid", 2);
        String alreadyShownCoins = getIntent().getStringExtra("already_show_coins");
        MissionItemDao missionDao = HabitsDataBase.getInstance().missionItemDao();
        missionState = missionDao.getMissionById(missionId);
        Mission mission = missionState.mission;
        // A caller-supplied amount is used only if it is all digits. Otherwise the amount comes
        // from AppUtils.missionCoins for the mission id. A digit string beyond int range makes parseInt throw.
        coinAmount = alreadyShownCoins != null && alreadyShownCoins.length() > 0 && alreadyShownCoins.matches("^\\d+$") ? Integer.parseInt(alreadyShownCoins) : AppUtils.missionCoins(mission.missionId.intValue());
        // Check-in status comes from the task type, while the streak panel below is chosen by
        // mission id 1.
        isCheckInMission = (AppUtils.taskType(mission.missionId.intValue()) == CoinTaskType.CHECK_IN);
        
        // Stays 0 for every mission other than id 1.
        int continueDays = 0;
        if (missionState.mission.missionId.equals(1)) {

            findViewById(R.id.layout_checkin_info).setVisibility(View.VISIBLE);
            // Count consecutive daily records, walking back from the newest one
            List<CoinLog> records = missionState.records;
            // Starts at 1 to count the current day. Each older record must fall strictly inside
            // the day before the one it is checked against.
            continueDays = 1;
            if (records != null && records.size() > 0) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    // For the record k places from the newest, recentDay is the start of the day k
                    // days ago. A record only counts if it lies after the start of the day before
                    // recentDay and before recentDay itself.
                    long recentDay = TimeUtils.startOfDay(System.currentTimeMillis() - ((records.size() - 1 - i) * TimeUtils.DAY));
                    // recordTime must be a decimal millisecond string; anything else makes
                    // parseLong throw here.
                    long logTime = Long.parseLong(records.get(i).recordTime);
                    if (logTime >= recentDay || logTime <= recentDay - TimeUtils.DAY) {
                        break;
                    }
                    // Example: with records for yesterday and the day before, k=0 and k=1 both
                    // match and continueDays becomes 3. If the newest record is from today, the
                    // loop stops at k=0 and the count stays 1.
                    continueDays++;
                }
            }
            // Wraps the streak into 0 to 6, e.g. 7 becomes 0 and 9 becomes 2. The text then reads
            // 0 days, and a check-in mission is doubled below.
            continueDays = continueDays % 7;
            ((TextView) findViewById(R.id.text_checkin_info)).setText("check-in for " + (continueDays) + " days，\ncheck in continuously for 7 days to get big surprise");

            View[] dayCircles = new View[]{
                findViewById(R.id.checkin_day1_circle),
                findViewById(R.id.checkin_day2_circle),
                findViewById(R.id.checkin_day3_circle),
                findViewById(R.id.checkin_day4_circle),

                findViewById(R.id.checkin_day5_circle),
                findViewById(R.id.checkin_day6_circle)
            };
            View[] arrowDays = new View[]{
                findViewById(R.id.img_arrow_day1),
                findViewById(R.id.img_arrow_day2),
                findViewById(R.id.img_arrow_day3),
                findViewById(R.id.img_arrow_day4),
                findViewById(R.id.img_arrow_day5),
                findViewById(R.id.img_arrow_day6)
            };

            // Circles and arrows from index continueDays upward are hidden, so a streak of 3
            // leaves three of six visible and 0 hides them all.
            for (int i = 0; i < dayCircles.length; i++) {
                if (i >= continueDays) {
                    dayCircles[i].setVisibility(View.GONE);
                    arrowDays[i].setVisibility(View.GONE);
                }
            }
        } else {
            findViewById(R.id.layout_checkin_info).setVisibility(View.GONE);
        }

        // continueDays is also 0 for any mission other than id 1, so a CHECK_IN task type on
        // another id is doubled here too. Example: 20 coins become 40.
        if (continueDays == 0 && isCheckInMission) {
            coinAmount *= 2;
            AppUtils.logEvent("checkin_7");
        }
        coinsText = findViewById(R.id.text_coins);
        coinsText.setText(new StringBuilder("").append(coinAmount).toString());

        // isDoubled starts false, so this makes the double button visible.
        updateDoubleVisibility();

        // The coin sound starts after 500 ms. The coin drops from 1.2 screen heights above to 300
        // px over 1000 ms, and FlyCoinTask is posted to run when that drop ends.
        findViewById(R.id.layout_coins_anim).postDelayed(new PlayCoinSoundTask(this), 500);
        View ivCoin = findViewById(R.id.img_coin);
        animateTranslation(ivCoin, (float) (-getResources().getDisplayMetrics().heightPixels * 1.2d), 300.0f, 1000, null);
        ivCoin.postDelayed(new FlyCoinTask(this, ivCoin), 1000);

        trackEvent("dialog1_show");

        View okButton = findViewById(R.id.ic_confirm_ok);
        TextView countdownText = findViewById(R.id.text_countdown);
        // OK stays unclickable while the 5000 ms countdown ticks each 1000 ms. The tick listener
        // gets the countdown text, and the end listener gets both the text and the button.
        okButton.setClickable(false);
        CountdownTextUpdater tickListener = new CountdownTextUpdater(this, countdownText);
        CountdownEndListener finishListener = new CountdownEndListener(this, countdownText, okButton);
        CountdownTimer countDownTimer = new CountdownTimer(5000L, 1000L);
        countDownTimer.tickListener = tickListener;
        countDownTimer.finishListener = finishListener;
        countDownTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back presses are consumed, so this screen cannot be dismissed with the back key.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public static void launch(Activity activity, int missionId) {
        Intent intent = new Intent(activity, DialogCoinsDoubleActivity.class);
        intent.putExtra("missionid", missionId);
        // With no already_show_coins extra, onCreate takes the amount from AppUtils.missionCoins.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, int missionId, String alreadyShownCoins) {
        Intent intent = new Intent(activity, DialogCoinsDoubleActivity.class);
        intent.putExtra("missionid", missionId);
        intent.putExtra("already_show_coins", alreadyShownCoins);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Once doubled, the check-in panel is hidden along with the button, leaving only the coin
     * count.
     */
    public final void updateDoubleVisibility() {
        View doubleButton = findViewById(R.id.btn_checkin_double);
        if (isDoubled) {
            doubleButton.setVisibility(View.GONE);
            findViewById(R.id.layout_checkin_info).setVisibility(View.GONE);
        } else {
            doubleButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single-pass counterpart of animateRepeatingTranslation; onCreate uses it for the coin drop.
     */
    public void animateTranslation(View view, float fromY, float toY, int durationInOut, Animator.AnimatorListener animatorListener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(durationInOut);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    /**
     * Hides the ad content and shows the placeholder text, then builds the native ad loader step
     * by step. A failed builder step is logged and the remaining steps still run. If building
     * fails, adLoader stays null.
     */
    public static void loadNativeAd(DialogCoinsDoubleActivity activity) {
        ViewGroup contentView = activity.findViewById(R.id.layout_ad_content);
        contentView.setVisibility(View.GONE);
        activity.findViewById(R.id.text_splash_ad).setVisibility(View.VISIBLE);

        NativeAdContainer nativeAdContainer = new NativeAdContainer(activity);
        ViewGroup container = activity.findViewById(R.id.layout_ad_container);
        container.addView(nativeAdContainer);
        NativeAdLoader loader = new NativeAdLoader(activity, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", nativeAdContainer);

        // The callback receives the content view that was hidden above.
        loader.listener = new CoinAnimationCallback(activity, contentView);
        loader.request = new NativeAdRequest(loader.context, loader.adUnitId, loader);

        NativeAdRequest request = loader.request;
        Context context = request.context;
        String adUnitId = request.unitId;
        AppUtils.requireNonNull(context, "context cannot be null");
        // Builder obtained through the ads SDK's internal classes. Each of the three steps below
        // attaches one thing to it: the native ad listener, the ad options, and the load listener.
        zzve newAdLoaderBuilder = zzuv.zzok().zzb(context, adUnitId, new zzaju());

        AdmobNativeAdListener admobNativeAdListener = new AdmobNativeAdListener(request);
        try {
            newAdLoaderBuilder.zza(new zzadv(admobNativeAdListener));
        } catch (RemoteException e) {
            zzaxi.zzd("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            newAdLoaderBuilder.zza(new zzaay(nativeAdOptions));
        } catch (RemoteException e) {
            zzaxi.zzd("Failed to specify native ad options", e);
        }

        AdmobNativeLoadedListener admobNativeLoadedListener = new AdmobNativeLoadedListener(request);
        try {
            newAdLoaderBuilder.zzb(new zztt(admobNativeLoadedListener));
        } catch (RemoteException e) {
            zzaxi.zzd("Failed to set AdListener.", e);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, newAdLoaderBuilder.zzor());
        } catch (RemoteException e) {
            zzaxi.zzc("Failed to build AdLoader.", e);
        }
        // A request is sent only when the loader was built and rollChance passes against the
        // remote value "ad_native_rate".
        if (adLoader != null && RemoteConfigManager.rollChance(100, FirebaseRemoteConfig.getInstance().getString("ad_native_rate"))) {
            adLoader.loadAd(new AdRequest.Builder().build());
            // adnative_request is logged only when a request is actually sent.
            AppUtils.logEvent("adnative_request");
        }
    }
}
