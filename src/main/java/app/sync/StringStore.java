package app.sync;

import app.data.model.DeviceRecord;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

public class StringStore {
    public static StringStore instance = new StringStore();

    public void save(String newStr) {
        DeviceRecord s2 = new DeviceRecord();
        s2.deviceId = newStr;

        HabitsDataBase.getInstance().firstDateDao().insert(s2);
    }

    /**
     * Returns the deviceId of the first row returned, or "" when there are no rows or that id is
     * null or empty.
     */
    public String load() {
        List<DeviceRecord> s2List = HabitsDataBase.getInstance().firstDateDao().getAll();
        if (s2List.size() == 0) {
            return "";
        }
        DeviceRecord s1 = s2List.get(0);
        if (s1.deviceId != null && s1.deviceId.length() > 0) {
            return s1.deviceId;
        }
        return "";
    }

}
