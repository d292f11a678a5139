package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.peldelin.todolist.task.R;

/**
 * Tells the user the balance does not cover the chosen withdrawal; the close button dismisses it.
 */
public class CancelDialogFragment extends DialogFragment {
    public CancelDialogFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        view.findViewById(R.id.cancel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelDialogFragment.this.dismiss();
            }
        });
        return view;
    }
}
