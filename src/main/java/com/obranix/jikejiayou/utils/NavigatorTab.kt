/*
 * Adapts a tab's title and its selected and unselected icon resource IDs to the CustomTabEntity
 * interface that FlycoTabLayout tab bars read.
 */
package com.obranix.jikejiayou.utils

import com.flyco.tablayout.listener.CustomTabEntity

class NavigatorTab(var unselectIcon: Int,var selectIcon: Int,var title:String): CustomTabEntity {

    override fun getTabUnselectedIcon(): Int {
       return unselectIcon
    }

    override fun getTabSelectedIcon(): Int {
       return selectIcon
    }

    override fun getTabTitle(): String {
        return title
    }

}
