package com.torrelia.care.network.bean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import kotlin.Metadata;

@Metadata(
   d1 = {"\u0000\b\n\u0000\n\u0002\u0018\u0002\n\u0000\u001a\u0006\u0010\u0000\u001a\u00020\u0001\u00a8\u0006\u0002"},
   d2 = {"getHookUserMenus", "Lcom/torrelia/care/network/bean/UserMenusResp;", "app_domesticRelease"},
   k = 2,
   mv = {2, 1, 0},
   xi = 48
)
public final class UserMenusKt {
   @NonNull
   public static final UserMenusResp getHookUserMenus() {
      String[] titles = new String[]{"\u4e91\u5b58\u50a8", "\u77ed\u4fe1\u62a5\u8b66", "\u6d41\u91cf\u5145\u503c", "\u8bed\u97f3\u52a9\u624b"};
      List<MenusTopTab> menusTopTabs = new ArrayList<>();

      for (String title : titles) {
         menusTopTabs.add(new MenusTopTab(title, "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", "", "https://www.baidu.com"));
      }

      List<MenusMoreTab> menusMoreTabs = new ArrayList<>();
      int i = 0;

      do {
         String tabName;
         String iconUrl;
         boolean marked;
         if (i < 11) {
            tabName = "tab" + i;
            iconUrl = "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png";
            // only tab0 and tab3 are flagged with 1
            marked = i == 0 || i == 3;
         } else {
            UserMenusData data = new UserMenusData(menusTopTabs, menusMoreTabs);
            return new UserMenusResp(0, data);
         }

         MenusMoreTab moreTab = new MenusMoreTab(tabName, iconUrl, marked ? 1 : 0, "https://www.baidu.com");
         menusMoreTabs.add(moreTab);
         ++i;
      } while(true);
   }
}
