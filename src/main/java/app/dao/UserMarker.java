package app.dao;

import androidx.lifecycle.LiveData;

import app.data.model.MissionItem;
import app.data.model2.CachedText;
import app.data.model2.EditableText;

import java.util.List;

/**
 * The missions with their coin records (implemented by MissionDao2).
 */
public interface UserMarker {
    LiveData<CachedText> observeMission14();

    LiveData<EditableText> observeMission15();

    LiveData<EditableText> observeMission16();

    LiveData<EditableText> observeMission17();

    LiveData<EditableText> observeMission18();

    LiveData<List<MissionItem>> observeMissionsOfType1();

    MissionItem getMissionNineteen();

    MissionItem getMissionOne();

    MissionItem getMissionById(int missionId);
}
