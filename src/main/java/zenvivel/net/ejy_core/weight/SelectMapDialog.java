/*
 * Builds a full-width, title-less dialog pinned to the bottom of the screen and turns a tap on any
 * of its three entries into one integer for a single registered listener. The layout and the click
 * wiring are set up in onCreate, which runs the first time the dialog is shown, so the entries
 * only react from then on.
 */
package zenvivel.net.ejy_core.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import zenvivel.net.ejy_core.R;

/**
 * Bottom dialog to pick the navigation app: the listener gets 0 for Baidu, 1 for Gaode and 2 for
 * cancel.
 */
public class SelectMapDialog extends Dialog implements View.OnClickListener {

    private OnMyClickListener listener;

    public SelectMapDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window cannot change its features once
        // content has been added to it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_map_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Spans the full screen width, while the height follows the layout's content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.select_map_dialog_baidu).setOnClickListener(this);
        findViewById(R.id.select_map_dialog_gaode).setOnClickListener(this);
        findViewById(R.id.select_map_dialog_cancel).setOnClickListener(this);
    }

    public void setOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the Baidu and Gaode ids are compared, so every other view, the cancel entry
        // included, maps to 2.
        int id = v.getId() == R.id.select_map_dialog_baidu ? 0
                : v.getId() == R.id.select_map_dialog_gaode ? 1 : 2;
        // When a listener is set, the dialog stays open and closing it is left to the listener.
        // Without a listener, every tap simply dismisses it.
        if (listener != null) {
            listener.onclick(id);
        } else {
            dismiss();
        }
    }

    public interface OnMyClickListener {
        void onclick(int id);
    }
}
