/*
 * FrameLayout that inflates the native ad container layout into itself and keeps a handle on its
 * inner frame.
 */
package ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.peldelin.todolist.task.R;

public class NativeAdContainer extends FrameLayout {

    public Context context;
    public FrameLayout adContainer;

    public NativeAdContainer(Context ctx){
        super(ctx);
        context = ctx;
        // Passing attachToRoot true makes the inflated layout a child of this view. adContainer
        // must exist in that layout, or later removeAllViews/addView calls would fail.
        LayoutInflater.from(context).inflate(R.layout.native_admob_container,this,true);
        adContainer = findViewById(R.id.ad_container);

    }


}
