/*
 * Two-button dialog with a title and message, built with the HollyCrm_NoTitleDialog style. The
 * constructor only stores the texts and the listener; views are bound in onCreate after
 * setContentView, because findViewById finds nothing before the layout is set. Each button passes
 * the dialog itself to the listener, and the dialog never dismisses itself, so the listener
 * decides whether to close it.
 */
package com.torrelia.care.viewer.webview.servierutil.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrelia.care.viewer.R;

import listener.ConfirmDialogListener;

/**
 * 通用的confirmdialog
 */
public class ComfirmDialog extends Dialog {

    private String title ;
    private String content;
    private String leftButtonName;
    private String rightButtonName;
    private ConfirmDialogListener listener;

    public ComfirmDialog(@NonNull Context context,  String title, String content, String leftButtonName, String rightButtonName, ConfirmDialogListener listener) {
        super(context, R.style.HollyCrm_NoTitleDialog);
        this.title = title;
        this.content = content;
        this.leftButtonName = leftButtonName;
        this.rightButtonName = rightButtonName;
        this.listener = listener;
    }

    /**
     * Must run after setContentView(R.layout.dialog_comfirm), because the four ids come from that
     * layout.
     */
    private void initView(){
        TextView tvTitle = findViewById(R.id.tv_title_ComfirmDialog);
        TextView tvContent = findViewById(R.id.tv_content_ComfirmDialog);
        TextView tvLeftButton = findViewById(R.id.tv_leftButton_ComfirmDialog);
        TextView tvRightButton = findViewById(R.id.tv_rightButton_ComfirmDialog);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeftButton.setText(leftButtonName);
        tvRightButton.setText(rightButtonName);


        tvLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the buttons do nothing and the dialog stays open.
                if(listener!=null){
                    listener.onLeftButtonClick(ComfirmDialog.this);
                }
            }
        });
        tvRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRightButtonClick(ComfirmDialog.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comfirm);

        initView();

    }
}
