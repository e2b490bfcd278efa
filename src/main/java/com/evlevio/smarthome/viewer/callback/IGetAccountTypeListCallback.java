package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0}, k = 1, xi = 48, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0016\u0010\u0006\u001a\u0012\u0012\u0004\u0012\u00020\b0\u0007j\b\u0012\u0004\u0012\u00020\b`\tH&\u00a8\u0006\n"}, d2 = {"Lcom/evlevio/smarthome/viewer/callback/IGetAccountTypeListCallback;", "Lcom/evlevio/smarthome/viewer/callback/IBaseCallback;", "getAccountTypeList", "", "errorCode", "", "accountTypeList", "Ljava/util/ArrayList;", "Lcom/evlevio/smarthome/viewer/constant/AccountTypeEnum;", "Lkotlin/collections/ArrayList;", "app_CareRelease"})
public abstract interface IGetAccountTypeListCallback extends IBaseCallback {
   public abstract void getAccountTypeList(int errorCode, @NotNull ArrayList<AccountTypeEnum> accountTypeList);
}
