package com.torrelia.care.network.bean

/**
 * Request and answer of the user-centre menus: the tabs at the top and the further entries,
 * each with a name, an icon and the page it opens.
 */
data class UserMenusReq(val app_id: String, val language: String)

data class UserMenusResp(val code: Int, val data: UserMenusData?)

data class UserMenusData(val top: MutableList<MenusTopTab>, val more: MutableList<MenusMoreTab>)

data class MenusTopTab(val title: String, val icon: String, val tag: String, val url: String)

/**
 * marked is 1 for an entry shown with a mark, 0 otherwise.
 */
data class MenusMoreTab(val title: String, val icon: String, val marked: Int, val url: String)
