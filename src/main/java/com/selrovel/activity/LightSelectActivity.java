/*
 * Offers four light-type choices. Tapping one sends its index, 0 to 3, through
 * BlueManager.sendLightModeMSG and closes the screen, while the back icon closes it without
 * sending. The activity adds itself to PWMApplication's activity list and loads resources in the
 * locale from LanguageUtils. It extends AppCompatActivity rather than BaseActivity, so it gets
 * neither the GATT receiver nor the status bar colouring.
 */
package com.selrovel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovel.R;
import com.selrovel.app.PWMApplication;
import com.selrovel.manager.BlueManager;
import com.selrovel.utils.LanguageUtils;

public class LightSelectActivity extends AppCompatActivity implements View.OnClickListener {

    protected static final String TAG = "LightSelectActivity";
    private View mIncView;
    private View mFluView;
    private View mDisView;
    private View mOthView;
    private ImageView mBackIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_select);
        mIncView = findViewById(R.id.light_select_inc);
        mFluView = findViewById(R.id.light_select_flu);
        mDisView = findViewById(R.id.light_select_dis);
        mOthView = findViewById(R.id.light_select_oth);
        // The back icon's ID comes from a different R class than the other views, and onClick
        // compares against that same class.
        mBackIv = (ImageView)findViewById(com.pww.R.id.iv_back);

        mIncView.setOnClickListener(this);
        mFluView.setOnClickListener(this);
        mDisView.setOnClickListener(this);
        mOthView.setOnClickListener(this);
        mBackIv.setOnClickListener(this);

        PWMApplication.getInstance().addActivity(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Checked before the switch because its ID is not one of this package's constants.
        if (id == com.pww.R.id.iv_back) {
            finish();
            return;
        }
        // The index order is inc 0, flu 1, dis 2, oth 3. The message is sent before finish, and
        // any other ID does nothing.
        switch (id) {
            case R.id.light_select_inc:
                sendMsg(0);
                finish();
                break;
            case R.id.light_select_flu:
                sendMsg(1);
                finish();
                break;
            case R.id.light_select_dis:
                sendMsg(2);
                finish();
                break;
            case R.id.light_select_oth:
                sendMsg(3);
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Public so the mode can be sent without going through a view click.
     */
    public void sendMsg(int mType){
        BlueManager.getInstance().sendLightModeMSG(mType);
    }

    /**
     * Wrapping the base context here makes the layout inflated in onCreate use the chosen locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.setLocal(base));
    }
}
