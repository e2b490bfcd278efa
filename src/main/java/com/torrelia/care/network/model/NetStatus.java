package com.torrelia.care.network.model;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Keep
@Metadata(
   d1 = {"\u0000\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0000\b\u0087\u0002\u0018\u00002\u00020\u0001B\u0000\u00a8\u0006\u0002"},
   d2 = {"Lcom/torrelia/care/network/model/NetStatus;", "", "app_domesticRelease"},
   k = 1,
   mv = {2, 1, 0},
   xi = 48
)
public @interface NetStatus {
}
