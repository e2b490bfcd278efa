package com.torrelia.framwork.callback;

import android.view.View;

/** A click on one of the root dialog's controls; the view tells which one. */
public interface RootDialogCallBack {
    void onClick(View view);
}
