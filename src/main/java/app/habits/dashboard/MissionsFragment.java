/*
 * Builds the missions dashboard: a mission list, an ad gift box, four floating coin bubbles and an
 * animated coin counter, all fed by LiveData from MissionsViewModel, TimeProvider,
 * ExchangeRateHolder and AchievementManager. onCreateView wires each source either to the binding
 * or to MissionListAdapter, then starts the looping bubble, sparkle and light animations. Each
 * time tick rebinds the watch-ad rows, refreshes the gift box button and decides bubble visibility
 * through visibilityFor, becomesVisible and setDefaultText. Day changes and achievement flags
 * force a full list rebind. Coin changes animate the counter from its shown number to the new
 * total.
 */
package app.habits.dashboard;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.coins.BigDecimalEvaluator;
import app.coins.CommonUtils;
import app.coins.IntegerFormatUpdater;
import app.coins.TimeProvider;
import app.coins.TimeUtils;
import app.data.model.MissionItem;
import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;
import app.sync.AchievementManager;
import app.sync.ExchangeRateHolder;
import app.ui.adapter.MissionListAdapter;
import app.ui.binding.FragmentUserstats2Binding;

import com.peldelin.todolist.task.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class MissionsFragment extends Fragment  {

    /**
     * These four fields are set in onCreateView and read by the observers registered there, so
     * they are null until the view has been created.
     */
    public MissionsViewModel viewModel;
    public FragmentUserstats2Binding binding;
    public RecyclerView recyclerView;
    public MissionListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_userstats2, container, false);

        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it lives as long
        // as the fragment rather than as long as the host activity.
        viewModel = ViewModelProviders.of(this).get(MissionsViewModel.class);
        binding = FragmentUserstats2Binding.bind(root);
        binding.setViewModel(viewModel);

        // Network state is read once, here. Only Wi-Fi and mobile connections count, and a null
        // context leaves the flag false, so the offline layout shows. Nothing later checks again,
        // so the chosen layout stays until the view is rebuilt.
        boolean isNetworkAvailable = false;
        Context context = getContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((wifiInfo != null && wifiInfo.isConnected())
                    || (mobileInfo != null && mobileInfo.isConnected())) {
                isNetworkAvailable = true;
            }
        }

        if (isNetworkAvailable) {
            binding.onlineLayout.setVisibility(View.VISIBLE);
            binding.offlineLayout.setVisibility(View.GONE);
        } else {
            binding.onlineLayout.setVisibility(View.GONE);
            binding.offlineLayout.setVisibility(View.VISIBLE);
        }

        recyclerView = binding.settingsList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MissionListAdapter(getContext(), getActivity());
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, and the list's height is fixed from the screen width
        // rather than wrapping its rows. For example, a 1000 px wide screen gives 3069 px, because
        // the int cast truncates 3069.44.
        recyclerView.setNestedScrollingEnabled(false);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        binding.settingsList.getLayoutParams().height = (int)(screenWidth * 3.0694444f);

        // The list's item animator must be a SimpleItemAnimator or this cast throws. Change
        // animations are turned off because rows are re-bound on every time tick below.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        // Missions go to the adapter's submitList, and its getCurrentList is what the time-tick
        // handler indexes into and casts to MissionItem.
        viewModel.getMissionList().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List missions) {
                adapter.submitList(missions);
            }
        });
        viewModel.getGiftBoxData().observe(this, new Observer<GiftBoxItem>() {
            @Override
            public void onChanged(GiftBoxItem giftBox) {
                binding.setAdInfo(giftBox);
            }
        });
        // For bubbles 1 to 3, a null or empty value is replaced by the coin trigger count before
        // binding, so these bubbles never show blank text. Bubble 4 goes through
        // CoinBubble4BindingObserver instead.
        viewModel.getBubble1Data().observe(this, new Observer<CoinBubbleItem>() {
            @Override
            public void onChanged(CoinBubbleItem bubble) {
                if (bubble.getValue() == null || bubble.getValue().length() == 0) {
                    bubble.setValue("" + CommonUtils.getCoinsTriggerCount());
                }
                binding.setBubble1Data(bubble);
            }
        });
        viewModel.getBubble2Data().observe(this, new Observer<CoinBubbleItem>() {
            @Override
            public void onChanged(CoinBubbleItem bubble) {
                if (bubble.getValue() == null || bubble.getValue().length() == 0) {
                    bubble.setValue("" + CommonUtils.getCoinsTriggerCount());
                }
                binding.setBubble2Data(bubble);
            }
        });
        viewModel.getBubble3Data().observe(this, new Observer<CoinBubbleItem>() {
            @Override
            public void onChanged(CoinBubbleItem bubble) {
                if (bubble.getValue() == null || bubble.getValue().length() == 0) {
                    bubble.setValue("" + CommonUtils.getCoinsTriggerCount());
                }
                binding.setBubble3Data(bubble);
            }
        });
        viewModel.getBubble4Data().observe(this, new CoinBubble4BindingObserver(this));

        // A day change rebinds every row with notifyDataSetChanged, not just the watch-ad rows
        // that the time tick touches.
        TimeProvider.getInstance().dayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long day) {
                adapter.notifyDataSetChanged();
            }
        });

        TimeProvider.getInstance().timeLiveData.observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar now) {
                // Each tick rebinds only the rows whose item is a watch-ad type. The break stops
                // the whole scan at the first holder without a valid position, such as
                // RecyclerView.NO_POSITION (-1), so any later holders are skipped for that tick.
                for (MissionListAdapter.CheckViewHolder holder : adapter.holders) {
                    int position = holder.getAdapterPosition();
                    if (position < 0 || position >= adapter.getItemCount()) break;
                    MissionItem item = (MissionItem) adapter.getCurrentList().get(position);
                    if (item.isWatchAdType()) {
                        adapter.notifyItemChanged(position);
                    }
                }
                // binding.adInfo is the gift box last set by the getGiftBoxData observer. Until
                // one arrives, the text is empty and the button can't be clicked. After that, the
                // button is clickable only while isExpired() returns true.
                GiftBoxItem giftBox = binding.adInfo;
                binding.adText.setText(giftBox != null ? giftBox.getButtonText() : "");
                binding.adButton.setClickable(giftBox != null ? giftBox.isExpired() : false);
                // The same steps run for each bubble. visibilityFor gives the wanted state. If
                // that would reveal a hidden bubble, isOverLimit can turn it back to GONE, and the
                // bubble's text is reset either way. A bubble that is already shown keeps
                // visibilityFor's answer without the limit check. Example: bubble1 is hidden,
                // visibilityFor returns VISIBLE and isOverLimit is true, so it stays GONE with its
                // text reset.
                int bubble1Visibility = visibilityFor(binding.getBubble1Data());
                if (becomesVisible(binding.bubble1, bubble1Visibility)) {
                    bubble1Visibility = viewModel.isOverLimit() ? View.GONE : View.VISIBLE;
                    setDefaultText(binding.getBubble1Data());
                }

                int bubble2Visibility = visibilityFor(binding.getBubble2Data());
                if (becomesVisible(binding.bubble2, bubble2Visibility)) {
                    bubble2Visibility = viewModel.isOverLimit() ? View.GONE : View.VISIBLE;
                    setDefaultText(binding.getBubble2Data());
                }

                int bubble3Visibility = visibilityFor(binding.getBubble3Data());
                if (becomesVisible(binding.bubble3, bubble3Visibility)) {
                    bubble3Visibility = viewModel.isOverLimit() ? View.GONE : View.VISIBLE;
                    setDefaultText(binding.getBubble3Data());
                }

                int bubble4Visibility = visibilityFor(binding.getBubble4Data());
                if (becomesVisible(binding.bubble4, bubble4Visibility)) {
                    bubble4Visibility = viewModel.isOverLimit() ? View.GONE : View.VISIBLE;
                    setDefaultText(binding.getBubble4Data());
                }

                // All four visibilities are applied together once every bubble has been decided.
                binding.bubble1.setVisibility(bubble1Visibility);
                binding.bubble2.setVisibility(bubble2Visibility);
                binding.bubble3.setVisibility(bubble3Visibility);
                binding.bubble4.setVisibility(bubble4Visibility);
            }
        });

        ExchangeRateHolder.coinsLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer coins) {
                // The counter animates from the number currently shown to the new total. Text that
                // isn't a plain long, such as empty text, fails to parse, and the animation then
                // starts from 0.
                final TextView coinsText = binding.coinsText;
                CharSequence text = coinsText.getText();
                long current = 0;
                try  {
                    current = Long.parseLong(text.toString());
                } catch (Exception e) {}

                long target = coins.intValue();
                // A rise of 100 or more takes 600 ms; a smaller rise or any drop takes 200 ms. For
                // example, 50 to 200 gives 600 ms, and 300 to 100 gives 200 ms.
                int duration = target - current >= 100 ? 600 : 200;
                // Each frame's BigDecimal value is handed to an IntegerFormatUpdater bound to
                // coinsText.
                ValueAnimator anim = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(current), new BigDecimal(target));
                anim.setDuration(duration);
                anim.addUpdateListener(new IntegerFormatUpdater(coinsText));
                anim.start();
            }
        });

        // observeRecords receives this fragment. Each flag below sets one visibleType field on the
        // adapter and rebinds every row. The mapping runs from auditStatusFlag to visibleType3
        // through recordForMoneyThirdFlag to visibleType13.
        AchievementManager.instance.observeRecords(this);
        AchievementManager.instance.auditStatusFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType3 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.checkinFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType4 = visible;
                adapter.notifyDataSetChanged();
            }
        });

        AchievementManager.instance.notLoggedIn48Flag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType5 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.notLoggedIn48SecondFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType6 = visible;
                adapter.notifyDataSetChanged();
            }
        });

        AchievementManager.instance.drinkFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType7 = visible;
                adapter.notifyDataSetChanged();
            }
        });

        AchievementManager.instance.eatHealthyFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType8 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.eatHealthySecondFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType9 = visible;
                adapter.notifyDataSetChanged();
            }
        });

        AchievementManager.instance.recordForMoneyFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType10 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.noneFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType11 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.recordForMoneySecondFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType12 = visible;
                adapter.notifyDataSetChanged();
            }
        });
        AchievementManager.instance.recordForMoneyThirdFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                adapter.visibleType13 = visible;
                adapter.notifyDataSetChanged();
            }
        });

        // Each bubble bobs between +(6+spaces) and -(6+spaces) px, taking 1000+loop ms per sweep.
        // Bubble1 moves from 14 to -14 over 1100 ms after a 200 ms delay. Bubble2's loop of -100
        // gives 900 ms with no delay, so the four bubbles drift out of step.
        animateTranslation(binding.bubble1, 8, 100, 200);

        animateTranslation(binding.bubble2, 7, 100 - 200, 0);

        animateTranslation(binding.bubble3, 3, 200, 30);

        animateTranslation(binding.bubble4, 3, 150, 50);

        // The two sparkles use 1000 ms and 1400 ms fade cycles, both after a 500 ms start offset,
        // so they blink out of phase.
        Animation anim = createBlinkAnimation(200);
        binding.sparkle1.startAnimation(anim);
        anim = createBlinkAnimation(200 + 400);
        binding.sparkle2.startAnimation(anim);

        FrameLayout lightFrame = binding.lightFrame;
        // The light frame turns a full 360 degrees about its own centre every 7000 ms, at constant
        // speed, without end.
        RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(7000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setRepeatMode(Animation.RESTART);
        lightFrame.startAnimation(rotation);

        return root;
    }

    /**
     * Fades alpha from 0 to 1 over duration+800 ms, then plays back and repeats without end. The
     * OvershootInterpolator lets the curve pass its end value before settling. Each call returns a
     * new instance, so each view gets its own animation.
     */
    public static Animation createBlinkAnimation(int duration) {
        AlphaAnimation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setInterpolator(new OvershootInterpolator());
        blinkAnimation.setDuration(duration + 800);
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation indefinitely
        blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the view fades back in
        blinkAnimation.setStartOffset(500);
        return blinkAnimation;
    }

    /**
     * Starts at once on translationY in pixels. spaces widens the swing, loop lengthens each sweep
     * and may be negative to shorten it below 1000 ms, and delay holds back only the first start.
     */
    public void animateTranslation(View view, int spaces, int loop, int delay) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 6 + spaces , -6 - spaces);
        animation.setDuration(1000 + loop);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(ObjectAnimator.REVERSE);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setStartDelay(delay);
        animation.start();
    }

    // View.VISIBLE (0) while the target isn't reached and no time remains, else View.GONE (8)
    public final int visibilityFor(CoinBubbleItem bubble) {
        // View.GONE is returned for null data.
        int visibility = View.GONE;
        if (bubble != null) {
            int count = bubble.countToday();
            boolean visible = true;
            // Worked cases: with dailyMaxCount 5, a count of 5 gives GONE; a count of 2 with time
            // remaining gives GONE; a count of 2 with none left gives VISIBLE; a count of 0 gives
            // VISIBLE whatever the remaining time. bubble.mission and its dailyMaxCount must be
            // non-null, because intValue() is called on it.
            if (bubble.mission.dailyMaxCount.intValue() <= count
                    || (count > 0
                    && TimeUtils.getRemainingTime(bubble) > 0))
                visible = false;
            visibility = visible ? View.VISIBLE : View.GONE;
        }
        return visibility;
    }

    // True when the view is currently hidden and the new visibility would show it
    public final boolean becomesVisible(View view, int visibility) {
        // An already shown view never counts.
        if (view.getVisibility() == View.VISIBLE) return false;
        return visibility == View.VISIBLE;
    }

    /**
     * Unlike the observers in onCreateView, this overwrites the value even when it isn't empty. It
     * only receives non-null data, because becomesVisible is true only after visibilityFor
     * returned VISIBLE, and that requires a non-null bubble.
     */
    public final void setDefaultText(CoinBubbleItem bubble) {
        bubble.setValue("" + CommonUtils.getCoinsTriggerCount());
    }
}
