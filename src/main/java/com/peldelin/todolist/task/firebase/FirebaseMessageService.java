/*
 * Each Firebase Cloud Messaging message makes this service post a local reminder notification; the
 * message's own content only goes to the superclass, so the text comes from the clock, stored
 * preferences, a server reply and the habits database. onMessageReceived hands the work to
 * AsyncTasks. In the 9 o'clock hour, when a withdraw audit status is stored, doInBackground posts
 * to a server and may build an AUDITSTATUS reminder. Otherwise it picks an achievement type from
 * the hour, today's records, habit targets and the last login time. One message from the chosen
 * ReminderInfo is picked at random and shown under a fixed notification id that opens
 * MainActivity.
 */
package com.peldelin.todolist.task.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import com.peldelin.todolist.task.R;

import app.dao.HabitDao;
import app.dao.HabitDaoImpl;
import app.dao.HabitDisplayDao;

import app.data.model.CoinInfo;
import app.data.model.ReminderInfo;
import app.data.model.StatsGroup;
import app.data.model.TaskEntity;

import app.sync.AchievementConstants;
import app.sync.ExchangeRateHolder;

import c.f.a.a.notification.NotificationHolder;

import app.coins.ApiClient;
import app.coins.CommonUtils;
import app.coins.HttpClientHolder;
import com.peldelin.todolist.task.coins.RequestInterceptor;
import app.coins.AsyncTasks;
import app.coins.TimeUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * FirebaseMessageService Service for handling received notification from Firebase Cloud Messaging.
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * Dropped pending messages get no handling beyond the superclass.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * The new registration token is neither stored nor sent anywhere here; only the superclass
     * sees it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The remote message is not inspected, so every message runs the same choice, and two messages
     * in the same hour can post the same kind of reminder.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("fcmtag","fcm | Remote Message Received");

        // onPostExecute ignores the result, so the Boolean from doInBackground only tells whether
        // a notification was built and posted.
        AsyncTasks.execute(new AsyncTasks.AsyncTask<Boolean>() {
            @Override
            public void onPostExecute(Boolean aBoolean)
            {

            }

            @Override
            public Boolean doInBackground()
            {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HabitsApplication.appContext);
                // The event is logged for every message before any check, so it also counts
                // messages that end up showing nothing.
                mFirebaseAnalytics.logEvent("received_firebase_notify", null);

                Context appContext = getApplicationContext();
                // The holder's context is used below for resources and system services, and its
                // notification field keeps the built notification until it is posted.
                NotificationHolder notificationHolder = new NotificationHolder(appContext);
                boolean isNeedShowAuditOkNotification = false;
                ReminderInfo reminderInfo = null;
                // rightNow is read once, and the later hour lookup reads the same Calendar, so the
                // audit branch and the reminder branch agree on the hour even across a change of
                // hour.
                Calendar rightNow = Calendar.getInstance();
                int hour = rightNow.get(Calendar.HOUR_OF_DAY);
                // Any non-empty value in the "withdraw_status" store turns on the server check;
                // null or empty skips straight to the hour-based reminders.
                String auditStatus = CommonUtils.getStringPref(HabitsApplication.appContext, "withdraw_status", "audit_times_status");
                Log.i("audittag", "audit_times_status:" + auditStatus);
                if(auditStatus!=null && auditStatus.length()>0)
                {
                    // HOUR_OF_DAY is local time in 0–23, so the check runs only for messages that
                    // arrive from 9:00 to 9:59.
                    if(hour == 9)
                    {

                        JSONObject data = ApiClient.buildBaseParams(HabitsApplication.appContext);

                        Response response = null;
                        try {

                            OkHttpClient okClient;
                            // newBuilder starts from the shared client's settings, so the
                            // interceptor and short timeouts added here apply only to this one
                            // call and leave the shared client as it was.
                            OkHttpClient.Builder builder = HttpClientHolder.getInstance().newBuilder();

                            RequestInterceptor interceptor = new RequestInterceptor();
                            builder.addInterceptor(interceptor);

                            // With 2.5 second connect and read limits, a slow server makes execute
                            // throw; the catch below leaves response null and no audit reminder is
                            // built.
                            builder.connectTimeout(2500, TimeUnit.MILLISECONDS);
                            builder.readTimeout(2500, TimeUnit.MILLISECONDS);
                            okClient = builder.build();


                            String payload = data.toString();


                            // The JSON is Base64-encoded, a fixed prefix is put in front, and the
                            // whole string is Base64-encoded again; Base64.DEFAULT adds line
                            // breaks, so the form field holds a multi-line value.
                            payload = "Md30fnQjvcAmd" + Base64.encodeToString(payload.getBytes(), Base64.DEFAULT);
                            payload = Base64.encodeToString(payload.getBytes(),Base64.DEFAULT);

                            FormBody.Builder formBuilder = new FormBody.Builder();
                            // The encoded payload travels as the single form field "data".
                            formBuilder.add("data",payload);

                            FormBody body = formBuilder.build();

                            // The token comes from the "netconfig" preferences; when none is
                            // stored, a fixed default is sent instead, so the "token" header is
                            // always present.
                            String token = CommonUtils.getStringPref(HabitsApplication.appContext, "netconfig", "mytoken");
                            if(token == null)
                            {
                                token = "123";
                            }


                            Request request = new Request.Builder().url("https://api.example/impel/convert/getlist").method("POST", body).header("token", token).build();


                            Call call = okClient.newCall(request);

                            // execute is synchronous and blocks this worker until the reply
                            // arrives or a timeout fires.
                            response = call.execute();


                        } catch (java.lang.Exception ex) {
                            try{
                                // Any failure while building or running the call only gets a log
                                // line; response stays null and the code falls through to the
                                // hour-based reminders.
                                Log.i("synctag", "getSyncCoinsExchangeHistoryRequest2Server ex:"+ex);
                            }catch (java.lang.Exception exception) {

                            }

                        }




                        if(response != null)
                        {
                            Log.i("audittag", "response != null");
                            Gson gson = new Gson();

                            try {
                                // Gson maps the body onto StatsGroup, and
                                // CommonUtils.processAuditList decides from its items whether to
                                // announce a completed withdrawal. postValue can be called from a
                                // background thread and hands the history to observers on the main
                                // thread. Any parse failure is swallowed, reminderInfo stays null
                                // and the hour-based choice takes over.
                                StatsGroup history = gson.fromJson(response.body().string(), StatsGroup.class);
                                isNeedShowAuditOkNotification = CommonUtils.processAuditList(history.items);
                                Log.i("audittag", "isNeedShowAuditOkNotification :" + isNeedShowAuditOkNotification);
                                ExchangeRateHolder.exchangeHistoryLiveData.postValue(history);
                                if(isNeedShowAuditOkNotification)
                                {
                                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(HabitsApplication.appContext);
                                    analytics.logEvent("received_firebase_withdraw_ok", null);

                                    String msg = HabitsApplication.appContext.getResources().getString(R.string.noti_withdraw_ok);
                                    // The audit reminder carries one message from a string
                                    // resource, so the random pick below always returns that text.
                                    reminderInfo = new ReminderInfo();
                                    reminderInfo.type = "AUDITSTATUS";
                                    List<String> msgList = new ArrayList<String>();
                                    msgList.add(msg);
                                    reminderInfo.messages = msgList;
                                }
                            }catch (java.lang.Exception ex){

                            }
                        }
                    }
                }

                // the hour based reminders are only chosen when no withdraw notification is pending
                if (reminderInfo == null)
                {
                    // This is reached when no audit reminder was built, including at 9 o'clock
                    // when the server check found nothing to announce.
                    int notificationHour = rightNow.get(Calendar.HOUR_OF_DAY);

                    AchievementConstants.AchievementType achievementType = AchievementConstants.AchievementType.NONE;

                    // At 8 o'clock CHECKIN is chosen only while the check-in mission is
                    // incomplete; with it complete, control falls into the synchronized branch,
                    // where only NOTLOGGEDIN48 or NONE can result, because the EATHEALTHY and
                    // DRINK hour ranges exclude 8.
                    if((notificationHour == 8) && (!HabitsDataBase.getInstance().missionItemDao().getCheckInMission().isComplete()))
                    {
                        achievementType = AchievementConstants.AchievementType.CHECKIN;
                    }
                    else if(notificationHour == 20)
                    {
                        // At 20 o'clock RECORDFORMONEY is chosen whatever the records or login
                        // time.
                        achievementType = AchievementConstants.AchievementType.RECORDFORMONEY;
                    }
                    // Messages handled at once take turns here, as the counters below are shared.
                    else synchronized (AchievementConstants.class)
                    {
                        String curDate = TimeUtils.formatDate(TimeUtils.getCurrentTime(), TimeUtils.getDatePattern());

                        HabitDisplayDao habitDisplayDao = HabitsDataBase.getInstance().habitDisplayDao();
                        // The date is formatted with the app's own pattern, and the DAO returns
                        // the records from that date on, which are today's records.
                        List<CoinInfo> curRecordLog = habitDisplayDao.getRecordsSince(curDate);
                        // unlockedCount and totalCount are static, so each message counts
                        // today's records afresh.
                        AchievementConstants.unlockedCount = 0;
                        AchievementConstants.totalCount = 0;
                        // Each record is matched against MissionType values by preBuiltInIndex;
                        // the inner break stops at the first match, and records that match no
                        // value are not counted.
                        for(int i=0;i<curRecordLog.size(); i++)
                        {
                            CoinInfo record = curRecordLog.get(i);
                            CommonUtils.MissionType[] missionTypes=CommonUtils.MissionType.values();
                            for(CommonUtils.MissionType missionType:missionTypes ) {
                                if(missionType.value == record.preBuiltInIndex) {

                                    // only the mission types at ordinal 2 and 3 are counted
                                    switch (missionType.ordinal()) {
                                        case 2:
                                            // unlockedCount is compared below with the drink-water
                                            // target, and totalCount with the no-fast-food target.
                                            AchievementConstants.unlockedCount++;
                                            break;

                                        case 3:
                                            AchievementConstants.totalCount++;
                                            break;
                                    }
                                    break;
                                }
                            }

                        }
                        // From 11:00 to 13:59, EATHEALTHY is chosen when the no-fast-food habit
                        // has no done date and today's count is below its target; for example, a
                        // target of 3 with 2 counted records gives EATHEALTHY, and 3 records give
                        // nothing here.
                        if((notificationHour >= 11) && (notificationHour <= 13))
                        {
                            HabitDao habitDao = HabitsDataBase.getInstance().habitDao();
                            TaskEntity noFastFoodHabit = ((HabitDaoImpl) habitDao).getHabitByPreBuiltIndex(CommonUtils.MissionType.NO_FAST_FOOD.value);
                            String doneDate = TimeUtils.getDoneDate(noFastFoodHabit);
                            if(((doneDate==null) || (doneDate.length()<=0)) && (AchievementConstants.totalCount < noFastFoodHabit.recordCountInUnitTime))
                            {
                                achievementType = AchievementConstants.AchievementType.EATHEALTHY;
                            }
                        }
                        // EATHEALTHY takes priority, so the 48-hour and drink checks run only when
                        // it was not chosen.
                        if(achievementType != AchievementConstants.AchievementType.EATHEALTHY)
                        {
                            // The last login is kept as a string of epoch milliseconds; when it is
                            // absent, is48Hours stays false and the drink check decides.
                            String lastLoginTimeStr = CommonUtils.getStringPref(HabitsApplication.appContext, "status", "last_log_in");
                            boolean is48Hours = false;


                            if(lastLoginTimeStr != null)
                            {
                                // The elapsed time is the current epoch milliseconds minus the
                                // stored value, compared with two of TimeUtils.DAY.
                                long lastLoginTime = Long.parseLong(lastLoginTimeStr);
                                long curTime = System.currentTimeMillis();
                                // Exactly 48 hours since the last login already counts.
                                if((curTime - lastLoginTime) >= 2 * TimeUtils.DAY)
                                {
                                    is48Hours = true;
                                }
                            }

                            // NOTLOGGEDIN48 wins at any hour that reaches this branch, even
                            // outside the 9 to 19 window of the drink reminder.
                            if(is48Hours)
                            {
                                achievementType = AchievementConstants.AchievementType.NOTLOGGEDIN48;
                            }
                            else if(9 <= notificationHour && notificationHour <= 19 ){
                                HabitDao habitDao = HabitsDataBase.getInstance().habitDao();
                                TaskEntity drinkWaterHabit = ((HabitDaoImpl) habitDao).getHabitByPreBuiltIndex(CommonUtils.MissionType.DRINK_WATER.value);
                                String doneDate = TimeUtils.getDoneDate(drinkWaterHabit);
                                if(((doneDate ==null) || (doneDate.length()<=0)) && (AchievementConstants.unlockedCount < drinkWaterHabit.recordCountInUnitTime))
                                {
                                    achievementType = AchievementConstants.AchievementType.DRINK;
                                }
                            }
                        }

                    }


                    // Each case builds a ReminderInfo whose type is the enum name and whose
                    // messages are the candidate texts; NONE leaves reminderInfo null, so nothing
                    // is shown.
                    switch(achievementType)
                    {
                        case CHECKIN:
                            reminderInfo = new ReminderInfo();
                            reminderInfo.type = AchievementConstants.AchievementType.CHECKIN.name();
                            achievementType = AchievementConstants.AchievementType.CHECKIN;
                            List<String> checkInMessages = new ArrayList<String>();
                            checkInMessages.add("Daily check in and receive cash reward");
                            checkInMessages.add("To Check in, get gold rewards, start a wonderful day");
                            reminderInfo.messages = checkInMessages;
                            break;

                        case RECORDFORMONEY:
                            reminderInfo = new ReminderInfo();
                            reminderInfo.type = AchievementConstants.AchievementType.RECORDFORMONEY.name();
                            achievementType = AchievementConstants.AchievementType.RECORDFORMONEY;
                            List<String> moneyMessages = new ArrayList<String>();
                            moneyMessages.add("Check out how many awards you made today");
                            moneyMessages.add("Before going to bed, and then make some rewards");
                            moneyMessages.add("It is time to make money");
                            moneyMessages.add("I hear someone has withdrawn $100 again!!!");
                            moneyMessages.add("Come and play for 5 minutes and earn breakfast money tomorrow");
                            reminderInfo.messages = moneyMessages;
                            break;

                        case EATHEALTHY:
                            reminderInfo = new ReminderInfo();
                            reminderInfo.type = AchievementConstants.AchievementType.EATHEALTHY.name();
                            achievementType = AchievementConstants.AchievementType.EATHEALTHY;
                            List<String> eatHealthyMessages = new ArrayList<String>();
                            eatHealthyMessages.add("Keep healthy and don't eat junk food");
                            eatHealthyMessages.add("Eating healthy and forming good habits");
                            eatHealthyMessages.add("Nutritionists\u00a0say\u00a0that\u00a0there's\u00a0no\u00a0reason\u00a0to\u00a0abuse\u00a0fast\u00a0food");
                            eatHealthyMessages.add("Do you\u00a0like\u00a0fast\u00a0food?\u00a0No,\u00a0I\u00a0don't.\u00a0What\u00a0about you?");
                            eatHealthyMessages.add("Fast food contains a lot of fat, no fast food, maintain a good figure");
                            reminderInfo.messages = eatHealthyMessages;
                            break;

                        case NOTLOGGEDIN48:
                            reminderInfo = new ReminderInfo();
                            reminderInfo.type = AchievementConstants.AchievementType.NOTLOGGEDIN48.name();
                            achievementType = AchievementConstants.AchievementType.NOTLOGGEDIN48;
                            List<String> comeBackMessages = new ArrayList<String>();
                            comeBackMessages.add("Come on\uff01 Soon you can cash in\uff5e");
                            comeBackMessages.add("You can withdraw it soon. Check it out");

                            reminderInfo.messages = comeBackMessages;
                            break;

                        case DRINK:
                            reminderInfo = new ReminderInfo();
                            reminderInfo.type = AchievementConstants.AchievementType.DRINK.name();
                            achievementType = AchievementConstants.AchievementType.DRINK;
                            List<String> drinkMessages = new ArrayList<String>();
                            drinkMessages.add("Drink a glass of water, refreshing, improve work efficiency !");
                            drinkMessages.add("Let's have a glass of water.Keep your body healthy and happy.");
                            drinkMessages.add("Insufficient body moisture,Have a glass of water to rest.");
                            drinkMessages.add("Drink eight glasses of water a day, this will help keep the body healthy.");
                            drinkMessages.add("Water is king, so make a habit to drink a glass of water whenever you feel tired.");
                            drinkMessages.add("Work hard, have a drink of water, prevent dry eyes.");
                            drinkMessages.add("Hey, come and have a glass of water.");
                            drinkMessages.add("There's nothing a glass of water can't do. If so, two.");
                            drinkMessages.add("Women are made of water, man?");
                            drinkMessages.add("Can we invite you for a glass of water\uff1f");
                            drinkMessages.add("Are you thirsty?Come on and have another drink.");
                            drinkMessages.add("Let's have a glass of water.Your skin will get better and better.");

                            reminderInfo.messages = drinkMessages;
                            break;

                        case NONE:
                            reminderInfo = null;
                            break;
                    }
                }
                if (reminderInfo == null)
                {
                    // With no reminder, the task returns before any notification work, so the
                    // "show" event below is not logged.
                    return false;
                }
                Resources res = notificationHolder.context.getResources();
                Bitmap bitmap = null;
                try
                {

                    // The large icon is decoded from the raw drawable resource; if reading fails,
                    // the exception is only printed and bitmap stays null, and the notification
                    // then has no large icon.
                    InputStream stream = res.openRawResource(R.drawable.ic_icon_cb18);
                    bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
                // The title is always the app name.
                String noti_title = notificationHolder.context.getResources().getString(R.string.app_name);
                Context context = notificationHolder.context;
                String noti_content = "";
                if ((reminderInfo.messages != null) && (reminderInfo.messages.size() > 0))
                {
                    Random rand = new Random();
                    // nextInt(size) returns 0 to size-1, so with the 12 drink messages any index
                    // from 0 to 11 is equally likely; an empty or null list leaves the content
                    // empty and no content text is set.
                    int randNum = rand.nextInt(reminderInfo.messages.size());
                    noti_content = reminderInfo.messages.get(randNum);
                }

                String channel = "";
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels are required from Android O on.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    // The vibration pattern starts with a delay: wait 100 ms, vibrate 100 ms, wait
                    // 200 ms. If channel "02" already exists, creating it again keeps the settings
                    // it has, so changes to these values do not reach devices that already have
                    // the channel.
                    channel = "02";
                    NotificationChannel notificationChannel = new NotificationChannel(channel, "notify_msg", importance);
                    long[] pattern = { 100, 100, 200 };
                    notificationChannel.setVibrationPattern(pattern);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.enableVibration(true);
                    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(notificationChannel);


                }
                else
                {
                    // Below Android O, NotificationCompat ignores the channel id, so "1" is only
                    // passed along.
                    channel = "1";
                }


                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
                // Auto-cancel removes the notification when it is tapped; from Android O on, the
                // channel's settings govern the sound rather than this builder call.
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_icon_cb18);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                // The extras mark the launch as coming from a notification and carry the chosen
                // text; with CLEAR_TOP, a running MainActivity is brought forward and the
                // activities above it are closed.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("isFromNotification", "true");
                intent.putExtra("notification_msg",noti_content);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 is shared by every notification from this service, so
                // FLAG_UPDATE_CURRENT puts this message's extras in it. FLAG_ONE_SHOT lets the
                // intent fire only once; from Android 12 a pending intent must say it is immutable.
                PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                builder.setContentIntent(pending);

                // Title and text are set only when non-empty, so an empty message list gives a
                // notification with a title only.
                if (noti_title != null && noti_title.length() > 0)
                {
                    builder.setContentTitle(noti_title);
                }

                if (noti_content != null && noti_content.length() > 0)
                {
                    builder.setContentText(noti_content);
                }

                builder.setLargeIcon(bitmap);
                notificationHolder.notification = builder.build();
                if (notificationHolder.notification != null)
                {
                    android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                            notificationHolder.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The fixed id 1 makes each new reminder replace the previous one from this
                    // service instead of adding to a stack.
                    notificationManager.notify(1,notificationHolder.notification);
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(HabitsApplication.appContext);
                    // Logged only after notify, so comparing it with "received_firebase_notify"
                    // gives the share of messages that produced a notification.
                    analytics.logEvent("received_firebase_notify_and_show", null);
                }
                return true;
            }
        });
    }

    @Override
    public void onMessageSent(String messageId) {
        // Send results and send errors only go to the superclass; this service does no upstream
        // messaging of its own.
        super.onMessageSent(messageId);
    }

    @Override
    public void onSendError(String messageId, Exception e) {
        super.onSendError(messageId, e);
    }

}
