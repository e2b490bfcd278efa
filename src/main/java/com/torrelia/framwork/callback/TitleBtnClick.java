package com.torrelia.framwork.callback;

/** The title bar's buttons: back on the left, the next step on the right. */
public interface TitleBtnClick {

    void backClick();

    void nextStep();
}
