/*
 * Watches habit check-in summaries in the database and raises achievement flags for habits done
 * today. observeRecords ties a lifecycle-bound observer to the habit display dao, and each emitted
 * list goes to updateAchievements. That method counts each summary's records dated today and maps
 * its preBuiltInIndex to a CommonUtils.MissionType. The enum position of that type picks which
 * MutableLiveData flags to post and the count each flag needs. This class only ever posts true to
 * its flags.
 */
package app.sync;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.data.model.CheckInRecord;
import app.data.model.CheckInSummary;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

/**
 * @功能描述: 成就管理类，监听打卡记录的变化，进而改变各个成就需要的flag
 */
public class AchievementManager {
    /**
     * Created eagerly; the flags live on this instance, so observers must subscribe to the flags
     * of this same object.
     */
    public static AchievementManager instance = new AchievementManager();
    // 控制开关
    public MutableLiveData<Boolean> auditStatusFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkinFlag = new MutableLiveData<>();
    /**
     * Posted for mission ordinal 2 once three of that habit's records are from today;
     * notLoggedIn48SecondFlag needs eight.
     */
    public MutableLiveData<Boolean> notLoggedIn48Flag = new MutableLiveData<>();
    // 控制开关
    public MutableLiveData<Boolean> notLoggedIn48SecondFlag = new MutableLiveData<>();
    /**
     * Posted for mission ordinal 3 once two of that habit's records are from today.
     */
    public MutableLiveData<Boolean> drinkFlag = new MutableLiveData<>();
    /**
     * Posted for mission ordinal 4 at three records from today; eatHealthySecondFlag needs five.
     */
    public MutableLiveData<Boolean> eatHealthyFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> eatHealthySecondFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordForMoneyFlag = new MutableLiveData<>();
    // 控制开关
    public MutableLiveData<Boolean> noneFlag = new MutableLiveData<>();
    /**
     * Posted for mission ordinals 7 and 8 respectively at one record from today.
     */
    public MutableLiveData<Boolean> recordForMoneySecondFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordForMoneyThirdFlag = new MutableLiveData<>();

    /**
     * LiveData.observe must be called on the main thread. The observer is removed when the owner
     * is destroyed, and every database change re-evaluates all flags from the full list.
     */
    public void observeRecords(LifecycleOwner lifecycleOwner) {
        HabitsDataBase.getInstance().habitDisplayDao().observeHabits().observe(lifecycleOwner,new Observer<List<CheckInSummary>>() {
            @Override
            public void onChanged(List<CheckInSummary> checkInSummaryList) {
                updateAchievements(checkInSummaryList);
            }
        });
    }

    //更新成就信息
    public void updateAchievements(List<CheckInSummary> summaryList) {
        for (int i = 0; i < summaryList.size(); i++) {
            CheckInSummary checkInSummary = summaryList.get(i);
            List<CheckInRecord> records = summaryList.get(i).records;

            //判断今天做过没
            int dayDoneNum = 0;
            // Counts this summary's records that fall on today. For example, three records from
            // this morning and one from yesterday give dayDoneNum = 3.
            for (int j = 0; j < records.size(); j++) {
                CheckInRecord record = records.get(j);
                long now = TimeUtils.getCurrentTime();
                long recordTime = TimeUtils.getTimeMillis(record.recordTime);
                long dateGap = now - recordTime;
                boolean isTodayDone = false;
                // Both tests must pass: the gap is under one day (24 hours) in either
                // direction, and getDay returns the same result for both times.
                if (dateGap < TimeUtils.DAY && dateGap > -TimeUtils.DAY && TimeUtils.getDay(now) ==
                        TimeUtils.getDay(recordTime)) {
                    isTodayDone = true;
                }
                if (isTodayDone) {
                    dayDoneNum++;
                }
            }

            int preBuiltInIndex = checkInSummary.preBuiltInIndex;
            CommonUtils.MissionType[] missionTypes = CommonUtils.MissionType.values();
            int missionTypeCount = missionTypes.length;
            // Finds the MissionType whose value equals preBuiltInIndex. If no type matches, the
            // summary changes no flag.
            for (int j = 0; j < missionTypeCount; j++) {
                CommonUtils.MissionType missionType = missionTypes[j];
                if (missionType.value == preBuiltInIndex) {
                    // 按任务类型在枚举中的顺序更新对应成就
                    switch (missionType.ordinal()) {
                        // Ordinals follow declaration order in MissionType, so reordering that
                        // enum changes which flag each habit drives.
                        case 0: {
                            if (dayDoneNum > 0) {
                                auditStatusFlag.postValue(true);
                            }
                            break;
                        }
                        case 1: {
                            if (dayDoneNum > 0) {
                                checkinFlag.postValue(true);
                            }
                            break;
                        }
                        case 2: {
                            // Three records from today post the first flag; eight post both flags,
                            // since both checks run.
                            if (dayDoneNum >= 3) {
                                notLoggedIn48Flag.postValue(true);
                            }
                            if (dayDoneNum >= 8) {
                                notLoggedIn48SecondFlag.postValue(true);
                            }
                            break;
                        }
                        case 3: {
                            if (dayDoneNum >= 2) {
                                drinkFlag.postValue(true);
                            }
                            break;
                        }
                        case 4: {
                            if (dayDoneNum >= 3) {
                                eatHealthyFlag.postValue(true);
                            }
                            if (dayDoneNum >= 5) {
                                eatHealthySecondFlag.postValue(true);
                            }
                            break;
                        }
                        case 5: {
                            if (dayDoneNum > 0) {
                                recordForMoneyFlag.postValue(true);
                            }
                            break;
                        }
                        case 6: {
                            if (dayDoneNum > 0) {
                                noneFlag.postValue(true);
                            }
                            break;
                        }
                        case 7: {
                            if (dayDoneNum > 0) {
                                recordForMoneySecondFlag.postValue(true);
                            }
                            break;
                        }
                        case 8: {
                            if (dayDoneNum > 0) {
                                recordForMoneyThirdFlag.postValue(true);
                            }
                            break;
                        }
                        // MissionType constants with an ordinal above 8 map to no flag.
                        default:
                            break;
                    }
                    // Stops scanning mission types after the first match, so if two types share a
                    // value the earlier one is used.
                    break;
                }

            }

        }

    }

}
