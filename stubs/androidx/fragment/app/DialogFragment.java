// Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view is shown in a Dialog
// while it is started. show(manager, tag) runs on the next main-looper pass, like a commit;
// dismiss() closes the dialog and removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private FragmentManager manager;

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        manager.add(this, null, tag);
        manager.commit();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (manager != null && isAdded()) {
            manager.remove(this);
            manager.commit();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismiss();
    }

    @Override
    protected void performCreateView() {
        super.performCreateView();
        dialog = new Dialog(getActivity());
        if (getView() != null) dialog.setContentView(getView());
        dialog.setOnDismissListener(this);
    }

    @Override
    protected void performStart() {
        super.performStart();
        dialog.show();
    }

    @Override
    protected void performStop() {
        dialog.hide();
        super.performStop();
    }

    @Override
    protected void performDestroyView() {
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        dialog = null;
        super.performDestroyView();
    }
}
