/*
 * Plain holder for one navigation drawer entry: its title, icon value and whether a notification
 * marker shows.
 */
package com.renvanor.smd.model

class NavDrawerItem {
    var title: String? = null
    var icon: Int = 0
    var isShowNotify: Boolean = false

    constructor() {}

    constructor(isShowNotify: Boolean, title: String?, icon: Int) {
        this.isShowNotify = isShowNotify
        this.title = title
        this.icon = icon
    }

}
