/*
 * Shows a confirmation dialog whose tip text is formatted around a count, and reports the user's
 * choice through ConfirmListener. The count can be set before or after the dialog is created. It
 * is stored in confirmCount and applied by bindViews once onCreate inflates the layout, or it is
 * written straight to the view if that view already exists. Either button dismisses the dialog
 * before the listener is called.
 */
package apc.clean.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView protocolDescView;
    private Button cancelButton;
    private Button agreeButton;
    private ConfirmListener confirmListener;
    /**
     * Kept so that a count given before onCreate still shows once the views are bound.
     */
    private int confirmCount;

    public interface ConfirmListener {
        /**
         * 同意
         */
        void agree();

        /**
         * 取消
         */
        void cancel();
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.apcst_yaiqa);
        this.context = context;
    }

    private void bindViews() {
        protocolDescView = findViewById(R.id.tv_protocol_desc);
        protocolDescView.setText(context.getString(R.string.clean_confirm_tip,confirmCount));
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        agreeButton = findViewById(R.id.btn_agree);
        agreeButton.setOnClickListener(this);
    }

    public void setConfirmCount(int count) {
        confirmCount = count;
        // The view is null until onCreate has run bindViews, so before that only the stored count
        // changes.
        if (protocolDescView != null) {
            protocolDescView.setText(context.getString(R.string.clean_confirm_tip,count));
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens for both buttons, and also when no listener is set.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_agree:
                if (confirmListener != null) {
                    confirmListener.agree();
                }
                break;
            case R.id.btn_cancel:
                if (confirmListener != null) {
                    confirmListener.cancel();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apcl_jacrj);
        // Touching outside does not dismiss the dialog, so the listener is only reached through
        // the two buttons.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public void idleLoopSixteen() {
        for (int i = 0; i < 49; i++) {}
    }

    public void idleLoopSeventeen() {
        for (int i = 0; i < 97; i++) {}
    }
}
