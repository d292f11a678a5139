package ads.interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdManager {

    public List<AdProvider> ads = new ArrayList<>();

    public Context context;


    public AdManager(Context ctx){


        context = ctx;


    }


    /**
     * Shows at most one ad. With an empty list or nothing loaded, nothing is shown.
     */
    public void showBest(){

        // Sorts the shared ads list in place. Priorities are read again from remote config on
        // every call.
        Collections.sort(ads,new PriorityComparator(this));

        // first show a loaded ad whose show rate allows it
        for( AdProvider ad : ads){

            if( ad.isLoaded() && ad.isEnabled()){
                ad.show();
                return;
            }
        }

        // otherwise show the first loaded ad, ignoring the show rate
        for( AdProvider ad : ads){

            if( ad.isLoaded()){
                ad.show();
                return;
            }
        }





    }


    /**
     * Preloads, in priority order, every provider that has no ad ready (RecordListAdapter calls
     * this on a check-in tap); a ready ad is kept.
     */
    public void loadInterstitial(){
        Collections.sort(ads,new PriorityComparator(this));
        for( AdProvider ad : ads){
            if( !ad.isLoaded()){
                ad.load();
            }
        }
    }


}
