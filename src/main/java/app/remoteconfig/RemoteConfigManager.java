/*
 * Sets up Firebase Remote Config, loads defaults from an XML resource, starts a fetch and answers
 * ad-display and ad-priority questions from JSON-valued config keys. getInstance builds one shared
 * instance, and initConfig assigns firebaseConfig before it registers FetchCompleteListener, which
 * reads that field. The static readyLiveData receives true from FetchCompleteListener after a
 * successful fetch. The static ad helpers read FirebaseRemoteConfig.getInstance() directly. Each
 * helper parses a JSON object keyed by ad position and hands the value for that position to
 * rollChance or parsePriority.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.coins.CommonUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.peldelin.todolist.task.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigManager {
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static RemoteConfigManager instance;
    /**
     * FetchCompleteListener posts true here after a successful fetch; observers see no value
     * before then.
     */
    public static MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    // fields
    public FirebaseRemoteConfig firebaseConfig;

    public RemoteConfigManager(Context application) {
        application.getApplicationContext();
    }

    /**
     * The second null check inside the lock stops two racing first calls from both constructing an
     * instance; later calls return the existing instance and ignore their context argument.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void initConfig() {
        firebaseConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder build = new FirebaseRemoteConfigSettings.Builder();
        build.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings remoteConfigSettings = build.build();
        firebaseConfig.frcMetadata.setConfigSettings(remoteConfigSettings);

        // 从 XML 资源读取默认配置
        FirebaseRemoteConfig config = firebaseConfig;
        Context context = config.context;
        // Holds the key/value pairs read from the XML. Pairs parsed before a parser error are
        // kept. The map is stored as the defaults below even when it is empty, for example when
        // resources are missing.
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Walks parser events: START_TAG records the tag name, TEXT under a key or value
                // tag captures its text, and the closing entry tag commits the pair. For example,
                // an entry holding key a and value 1 adds the mapping a to 1.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                // A later entry with the same key replaces the earlier value in
                                // the HashMap.
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset after every entry so a key or value from one entry cannot pair
                            // with the other half of the next entry.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name on every END_TAG means text that appears after a
                        // closing tag is not taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text under any tag other than key or value is logged and not stored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            containerBuilder.replaceConfigsWith(defaults);
            ConfigContainer container = containerBuilder.build();
            // The defaults container goes into the default cache; the returned task is not awaited
            // before the fetch starts.
            config.defaultConfigsCache.put(container);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        try {
            final ConfigFetchHandler fetcher = firebaseConfig.fetchHandler;
            // Expiration is 0 seconds when the stored developer-mode flag is true and 7200 seconds
            // (two hours) otherwise; initConfig has just set that setting to false, and the value
            // goes to fetchIfCacheExpiredAndNotThrottled.
            final long expirationDurationInSecondsFinal = fetcher.frcMetadata.frcMetadata.getBoolean("is_developer_mode_enabled", false) ? 0L : 7200L;
            // The chain reads the fetched cache, then calls fetchIfCacheExpiredAndNotThrottled
            // with that expiration on the fetch handler's executor, and maps a successful response
            // to a null result so listeners receive a Void task.
            Task fetchTask = fetcher.fetchedConfigsCache.get().continueWithTask(fetcher.executor, task -> fetcher.fetchIfCacheExpiredAndNotThrottled(task, expirationDurationInSecondsFinal)).onSuccessTask(unusedFetchResponse -> Tasks.forResult(null));
            fetchTask.addOnFailureListener(new FetchFailureListener(this));
            // Completion callbacks are delivered on the main thread through
            // TaskExecutors.MAIN_THREAD.
            fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FetchCompleteListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static MutableLiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    /**
     * Looks up position in the ad_int_rate JSON object and treats the value as a percentage. For
     * example, a value of 30 shows the ad on about 30 of 100 calls. Invalid JSON, an empty config
     * string or a missing position raises JSONException and returns true, so the ad is shown. A
     * non-numeric value makes rollChance return false.
     */
    public static boolean shouldShowIntAd(String position) {
        final String rateString = FirebaseRemoteConfig.getInstance().getString("ad_int_rate");
        try {
            final JSONObject rates = new JSONObject(rateString);
            return rollChance(100, String.valueOf(rates.get(position)));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Same roll and the same true-on-JSONException result as shouldShowIntAd, but reads the
     * ad_reward_rate key.
     */
    public static boolean shouldShowRewardAd(String position) {
        final String rateString = FirebaseRemoteConfig.getInstance().getString("ad_reward_rate");
        try {
            final JSONObject rates = new JSONObject(rateString);
            return rollChance(100, String.valueOf(rates.get(position)));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * 根据展示频率来判断是否展示广告
     * @param position
     * @return
     */
    public static boolean shouldShowIntAdByShowRate(String position) {
        // Reads the ad_int_showrate key and applies the same roll and the same
        // true-on-JSONException result as shouldShowIntAd.
        final String showRateStr = FirebaseRemoteConfig.getInstance().getString("ad_int_showrate");
        try {
            final JSONObject rates = new JSONObject(showRateStr);
            return rollChance(100, String.valueOf(rates.get(position)));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * 根据展示频率来判断是否展示广告
     * @param position
     * @return
     */
    public static boolean shouldShowRewardAdByShowRate(String position) {
        // Reads the ad_reward_showrate key with the same roll and fallback as shouldShowIntAd.
        final String showRateStr = FirebaseRemoteConfig.getInstance().getString("ad_reward_showrate");
        try {
            final JSONObject rates = new JSONObject(showRateStr);
            return rollChance(100, String.valueOf(rates.get(position)));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Returns the priority stored for position under the ad_int_priority key, or null, as decided
     * by parsePriority.
     */
    public static Integer getIntPriority(String position) {
        final String priorityString = FirebaseRemoteConfig.getInstance().getString("ad_int_priority");
        return parsePriority(position, priorityString);
    }

    /**
     * Same lookup as getIntPriority, using the ad_reward_priority key.
     */
    public static Integer getRewardPriority(String position) {
        final String priorityString = FirebaseRemoteConfig.getInstance().getString("ad_reward_priority");
        return parsePriority(position, priorityString);
    }

    /**
     * Returns the value for position when it is zero or more, and null otherwise. For example,
     * with the JSON {"banner":2} and position banner the result is 2, while a stored -1, invalid
     * JSON or a missing position gives null.
     */
    public static Integer parsePriority(String position, String priorityString) {
        int priority = 0;
        try {
            final JSONObject priorities = new JSONObject(priorityString);
            priority = (int) priorities.get(position);
            if (priority >= 0) {
                return priority;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * roll chance 1-bound
     *
     * @param bound 上限
     * @param chance 命中概率的数值字符串
     * @return true=sure
     */
    public static Boolean rollChance(int bound, String chance) {
        // Draws roll uniformly from 1..bound and hits when roll <= chance. With bound = 100 and
        // chance = "25", 25 of 100 draws hit. chance of 0 never hits, chance >= bound always hits,
        // and a non-numeric chance returns false.
        if (CommonUtils.isNumeric(chance)) {
            final int roll = new Random().nextInt(bound) + 1;
            final int threshold = (Integer.parseInt(chance));
            if (roll <= threshold) {
                return true;
            }
        }
        return false;
    }
}
