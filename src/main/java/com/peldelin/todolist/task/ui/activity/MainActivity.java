/*
 * Hosts the main pager and decides on each check whether the coin-reward mode is on. In coin mode
 * onCreate builds three pages (missions, habits, withdraw) and keeps a bottom bar in step with the
 * pager; otherwise it builds a single habit page. In coin mode it also starts the ad networks and
 * the new-user flow. Two static LiveData objects let other screens reach it: newUserLiveData
 * schedules a delayed DoubleCoinsChecker, and coinsFunLiveData re-runs the mode check and rebuilds
 * tabs and ads when the result changes. The static adManager is read by DialogCoinsDoubleActivity.
 */
package com.peldelin.todolist.task.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import common.util.AppUtils;

import app.coins.CoinsModeHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import app.habits.ads.UnityAdsManager;
import ads.interstitial.AdManager;
import ads.interstitial.AdProvider;
import ads.interstitial.AdmobInterstitial;
import ads.interstitial.MopubInterstitial;
import ads.interstitial.PriorityComparator;
import ads.interstitial.UnityInterstitial;
import ads.interstitial.VungleInterstitial;
import com.peldelin.todolist.task.application.HabitsApplication;
import app.remoteconfig.RemoteConfigManager;
import com.peldelin.todolist.task.ui.activity.base.BaseActivity;
import app.ui.adapter.FragmentListPagerAdapter;
import app.habits.dashboard.MissionsFragment;
import app.habits.list.HabitPagerFragment;
import app.withdraw.ui.WithdrawContainerFragment;
import app.coins.CommonUtils;
import app.coins.TimeUtils;
import c.f.a.a.ui.coins.DoubleCoinsChecker;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
{
    /**
     * Set to each new instance in onCreate and not cleared in this class.
     */
    public static AppCompatActivity       current         = null;
    /**
     * Null until initAds runs in coin mode. Each later run replaces it.
     */
    public static AdManager               adManager       = null;
    public        BottomNavigationView    bottomNav       = null;
    public        List<Fragment>          fragments       = null;
    public        ViewPager               viewPager       = null;
    public        FragmentListPagerAdapter pagerAdapter   = null;
    public        boolean                 coinsFunEnabled = false;

    /**
     * Static, so a value posted while no MainActivity observes is kept and delivered to the next
     * observer.
     */
    public static MutableLiveData<Boolean> newUserLiveData     = new MutableLiveData<>();
    public static MutableLiveData<Boolean> coinsFunLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        current = this;
        setContentView(R.layout.activity_main);

        String fromNotification = getIntent().getStringExtra("isFromNotification");
        String msg = getIntent().getStringExtra("notification_msg");
        // A non-empty isFromNotification extra logs a Firebase event. A non-empty message also
        // logs an Umeng event that carries it.
        if (fromNotification != null && fromNotification.length() > 0) {
            FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("received_fcm_notify_and_click", null);
            if (msg != null && msg.length() > 0) {
                Map<String, String> mapClick = new HashMap<String, String>();
                mapClick.put("show_which_notify_and_clickit", msg);
                MobclickAgent.onEventValue(HabitsApplication.appContext, "show_which_notify_and_clickit", mapClick, 1);
            }
        }

        viewPager = findViewById(R.id.vp_main_content);
        bottomNav = findViewById(R.id.nav_bottom);
        bottomNav.setItemTextAppearanceActive(R.style.BottomNavigationView2);
        bottomNav.setItemTextAppearanceInactive(R.style.BottomNavigationView3);

        coinsFunEnabled = isCoinsFunAllowed();
        setupTabs();

        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Maps menu items to coin-mode pages: habit is 0, task is 1, gold is 2. Returning
                // false stops the bar from selecting the item itself, so the page listener below
                // does the highlighting.
                switch (menuItem.getItemId()) {
                    case R.id.page_gold:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.page_habit:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.page_task:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the menu item order matching the page order.
                bottomNav.getMenu().getItem(position).setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        initAds();
        TimeUtils.checkDayChange();

        newUserLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Any posted value, true or false, triggers the delayed refresh.
                refreshAfterDelay(MainActivity.this);
            }
        });
        coinsFunLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Runs the random check again, so each post can turn the mode on or off.
                boolean enabled = canShowCoinsFun(MainActivity.this);
                if (coinsFunEnabled != enabled) {
                    coinsFunEnabled = enabled;
                    // The old list is dropped, and setupTabs then builds a new list and adapter.
                    if (fragments != null) {
                        fragments.clear();
                        fragments = null;
                    }
                    setupTabs();
                    pagerAdapter.notifyDataSetChanged();
                    if (coinsFunEnabled) {
                        DialogNewUserActivity.showNewUserDialog(MainActivity.this);
                    }
                    initAds();
                }
            }
        });
        if (coinsFunEnabled) {
            DialogNewUserActivity.showNewUserDialog(this);
        }
    }

    public static void refreshAfterDelay(MainActivity activity) {
        // DoubleCoinsChecker runs 1200 ms later on the pager's message queue.
        activity.findViewById(R.id.vp_main_content).postDelayed(new DoubleCoinsChecker(activity), 1200L);
    }

    public static boolean canShowCoinsFun(MainActivity activity) {
        return activity.isCoinsFunAllowed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final boolean isCoinsFunAllowed() {

        int rand = CommonUtils.randomInt(1, 100);
        // The roll passes when the remote rate is at least the roll, e.g. a rate of 30 passes
        // rolls up to 30.
        boolean enabled = AppUtils.remoteConfigInt("coins_fun_show_rate") >= rand;

        // An active tun0/ppp0 interface means a VPN is running
        boolean vpn_exists = false;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                List<NetworkInterface> nets = Collections.list(networkInterfaces);
                for (NetworkInterface item : nets) {
                    if ((item instanceof NetworkInterface) && item.isUp()) {
                        // An interface counts only when it is up and has at least one address.
                        if (item.getInterfaceAddresses().size() != 0 && ("tun0".equals(item.getName()) || "ppp0".equals(item.getName()))) {
                            vpn_exists = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // If listing the interfaces fails, the error is printed and vpn_exists stays false.
            th.printStackTrace();
        }
        boolean deviceAllowed = CoinsModeHelper.isNotRooted(this);
        // All three conditions must hold: the roll passes, no VPN is found, and the device is
        // not rooted.
        if (!enabled || vpn_exists || !deviceAllowed) {
            return false;
        }
        return true;
    }

    public final void initAds() {
        if (! coinsFunEnabled) {
            return;
        }
        HabitsApplication.initMoPub(this);
        Vungle.init("YOUR_VUNGLE_APP_ID", HabitsApplication.appContext, new HabitsApplication.VungleInitCallback());
        // Unity is started only when remote config enables its reward ad, while MoPub and Vungle
        // are started on every call.
        if (RemoteConfigManager.shouldShowRewardAd("reward_unity")) {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", UnityAdsManager.listener, false);
        }

        // Each run builds a new AdManager with the same four providers and loads them all again.
        adManager = new AdManager(this);
        AdProvider admob = new AdmobInterstitial(adManager.context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", true);
        adManager.ads.add(admob);
        AdProvider mopub = new MopubInterstitial(adManager.context, "YOUR_MOPUB_AD_UNIT_ID", true);
        adManager.ads.add(mopub);
        AdProvider vungle = new VungleInterstitial();
        adManager.ads.add(vungle);
        AdProvider unity = new UnityInterstitial();
        adManager.ads.add(unity);

        // PriorityComparator decides the order before loading, so the insertion order above does
        // not fix it.
        Collections.sort(adManager.ads, new PriorityComparator(adManager));
        for (AdProvider ad : adManager.ads) {
            ad.load();
        }
    }

    public final void setupTabs() {
        fragments = new ArrayList<>();
        fragments.clear();
        // Outside coin mode the bottom bar is hidden and only the habit pager exists, so the bar's
        // page indices never apply.
        if (! coinsFunEnabled) {
            bottomNav.setVisibility(View.GONE);
            fragments.add(new HabitPagerFragment());
            AppUtils.logEvent("mainpage_show_habit");
        } else {
            bottomNav.setVisibility(View.VISIBLE);
            fragments.add(new MissionsFragment());
            fragments.add(new HabitPagerFragment());
            fragments.add(new WithdrawContainerFragment());
            AppUtils.logEvent("mainpage_show_gold");
        }
        pagerAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays created once built.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

}
