/*
 * Dialog showing the setting_dialog layout with a name field, an optional title and a save button
 * that runs the listener passed in. It is sized to 80% of the display width.
 */
package com.selrovel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovel.R;

public class SettingDialog extends Dialog {


    Activity context;
    public EditText text_name;
    private Button btn_save;
    public SettingDialog(Activity context){
        super(context);
        this.context=context;
    }
    int title;

    private View.OnClickListener mClickListener;
    TextView dialogtitle;

    /**
     * title must be a string resource id; the one-argument constructor leaves title at 0 and sets no
     * click listener.
     */
    public SettingDialog(final Activity context,int theme, android.view.View.OnClickListener clickListener,int title){
        super(context, theme);
        this.context=context;

        mClickListener=clickListener;
        this.title=title;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_dialog);
        // text_name and the other views exist only after onCreate, which runs when the dialog is
        // first shown.
        text_name = findViewById(R.id.text_name);
        dialogtitle=findViewById(R.id.dialog_title);
        // A title of 0 keeps whatever text the layout gives the title view.
        if (title != 0) {
            dialogtitle.setText(title);
        }

        //获取窗口
        Window dialogWindow = this.getWindow();

        //获取window参数
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the display, truncated: 1080 pixels gives 864.
        lp.width = (int) (display.getWidth()*0.8);
        dialogWindow.setAttributes(lp);

        btn_save = findViewById(R.id.btn_save_pop);
        btn_save.setOnClickListener(mClickListener);
        // Back press or outside touch can dismiss the dialog.
        setCancelable(true);
    }
}
