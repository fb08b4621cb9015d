/*
 * Opens a result screen whose header title, icon and status text come from intent extras set by
 * startActivity. onCreate reads them back under the same three keys, and tapping the header's back
 * button closes the screen.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

/**
 * The result screen a cleaning screen closes to: header title, icon and status text.
 */
public class ResultPage extends AppCompatActivity {

    /**
     * The extra keys here must match the ones onCreate reads. Title and icon are stored as ints
     * and read back with getIntExtra, while status travels as a plain string.
     */
    public static void startActivity(Context context, @StringRes int title, @DrawableRes int icon, String status) {
        Intent intent = new Intent(context, ResultPage.class);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Intent intent = getIntent();
        ((HeaderView) findViewById(R.id.result_header)).setTitle(intent.getIntExtra("title", 0), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.result_icon)).setImageResource(intent.getIntExtra("icon", 0));
        ((TextView) findViewById(R.id.result_status)).setText(intent.getStringExtra("status"));
    }
}
