/*
 * Declares Mission reads that carry each mission's Mission_Record rows: LiveData that re-emits
 * when either table changes, and blocking single lookups that return null when no row matches.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.data.model.MissionItem;
import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;

import java.util.List;

/**
 * The missions with their coin records (implemented by MissionItemDaoImpl).
 */
public interface MissionItemDao {
    LiveData<GiftBoxItem> observeGiftBox();

    LiveData<CoinBubbleItem> observeCoinBubble1();

    LiveData<CoinBubbleItem> observeCoinBubble2();

    LiveData<CoinBubbleItem> observeCoinBubble3();

    LiveData<CoinBubbleItem> observeCoinBubble4();

    /**
     * Only missions of type 1.
     */
    LiveData<List<MissionItem>> observeListedMissions();

    MissionItem getNewUserMission();

    MissionItem getCheckInMission();

    MissionItem getMissionById(int missionId);
}
