package app.dao;

import androidx.lifecycle.LiveData;

import app.data.model.CheckInSummary;
import app.data.model.CoinInfo;

import java.util.List;

/**
 * Read-only queries over the built-in habits and their check-ins.
 */
public interface HabitDisplayDao {
    LiveData<List<CheckInSummary>> observeHabits();

    List<CoinInfo> getRecordsSince(String since);
}
