/*
 * Modal dialog showing the privacy text with cancel and agree buttons, both routed to one onClick;
 * the listener is optional and set separately.
 */
package apc.clean.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

/**
 * Privacy terms shown on first start. Agree stores "isAgree", which SplashActivity reads on later
 * starts; either button dismisses the dialog before the listener runs.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private PrivacyListener listener;

    public interface PrivacyListener {
        void agree();

        void cancel();
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.apcst_yaiqa);
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apcl_jacrj);
        // Back and outside taps do not close it, so the only way out is one of the two buttons.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_protocol_desc)).setText(R.string.privacy_text);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_agree) {
            // The flag is written before agree() runs, so the listener's code already sees it
            // stored.
            SpUtils.putBoolean(getContext(), "isAgree", true);
            if (listener != null) {
                listener.agree();
            }
        } else if (listener != null) {
            listener.cancel();
        }
    }
}
