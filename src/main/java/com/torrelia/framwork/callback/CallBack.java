package com.torrelia.framwork.callback;

/** Handed along with a sound loop count query; the count itself is the query's return value. */
public interface CallBack {
}
