/*
 * Persists a token as the deviceId of a DeviceRecord through firstDateDao and reads it back, with
 * an empty string standing for no token.
 */
package app.sync;

import app.data.model.DeviceRecord;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

public class MemberTokenStore {
    public static MemberTokenStore instance = new MemberTokenStore();

    /**
     * Each call builds a fresh record for insert; load reads only the first entry that getAll
     * lists.
     */
    public void save(String token) {
        DeviceRecord record = new DeviceRecord();
        record.deviceId = token;

        HabitsDataBase.getInstance().firstDateDao().insert(record);
    }

    public String load() {
        List<DeviceRecord> records = HabitsDataBase.getInstance().firstDateDao().getAll();
        if (records.size() == 0) {
            return "";
        }
        DeviceRecord first = records.get(0);
        if (first.deviceId != null && first.deviceId.length() > 0) {
            return first.deviceId;
        }
        return "";
    }

}
