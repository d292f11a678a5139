// Stand-in for an R8 merge of two library helpers (obfuscated a.a.a.a.a_2): data binding's
// TextViewBindingAdapter (a(view, text) = setText only when the text changed) and lifecycle's
// ViewModelProviders (a(fragment) / a(activity) = of).
package a.a.a.a;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class a_2 {
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) return;
        view.setText(text);
    }

    public static ViewModelProvider a(Fragment fragment) {
        return new ViewModelProvider(fragment.getViewModelStore());
    }

    public static ViewModelProvider a(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore());
    }
}
