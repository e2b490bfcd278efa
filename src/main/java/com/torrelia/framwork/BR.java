package com.torrelia.framwork;

/**
 * Binding variable ids of this module's data-binding layouts: 0 is every property, then one id
 * per bindable name in name order; the bindable rightTextColor of TitleStatus keeps the id that
 * DataBinderMapperImpl's name lookup gives it.
 */
public class BR {
    public static final int _all = 0;

    public static final int dialogInfo = 1;

    public static final int fragment = 2;

    public static final int status = 3;

    public static final int rightTextColor = 5;
}
