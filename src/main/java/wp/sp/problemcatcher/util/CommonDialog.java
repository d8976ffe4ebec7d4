/*
 * Holds the picker dialog, which shows one centred, tappable row per entry. Each row looks up the
 * listener only when it is tapped, so a listener set after construction is still used. Every tap
 * closes the dialog, whether or not a listener is set.
 */
package wp.sp.problemcatcher.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.entity.Pickers;

public class CommonDialog {

    /**
     * Lists the pickers' showConetnt; a tap hands the chosen one to the listener and closes.
     */
    public static class PickerViewDialog extends Dialog {

        private OnDialogClickListener listener;

        public PickerViewDialog(Activity activity, List<Pickers> pickers) {
            super(activity);
            setContentView(R.layout.dialog_picker);
            LinearLayout layout = findViewById(R.id.layout_pickers);
            // Rows are added in list order; an empty list leaves the dialog with no rows.
            for (Pickers item : pickers) {
                TextView textView = new TextView(activity);
                textView.setText(item.getShowConetnt());
                textView.setGravity(Gravity.CENTER);
                // Adds 14 dp of padding above and below, converted to pixels by screen density;
                // for example, at density 3.0 it is 42 px.
                textView.setPadding(0, ScreenUtil.dip2px(activity, 14), 0, ScreenUtil.dip2px(activity, 14));
                textView.setOnClickListener(v -> {
                    // With no listener set, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onClick(item);
                    }
                    dismiss();
                });
                layout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public interface OnDialogClickListener {
            void onClick(Pickers item);
        }
    }
}
