/*
 * Sends bookshelf analytics events to NewStat, each as a fixed page, module and element code
 * triple plus the current time. The object is one shared instance, so the IReportCommonArgs set
 * through setReportCommonArgs serve every caller, and each report reads its source id from them
 * when it is sent. Most methods turn an integer type into codes through a when block and then make
 * one NewStat call. The login report also builds a JSON status payload from UserAccountUtils. Each
 * method makes at most one NewStat call per invocation.
 */
package com.zennora.reader.jinshu.module_novel.control

import com.zennora.reader.jinshu.lib_common.control.BaseReportControl
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.report.IReportCommonArgs
import com.zennora.reader.jinshu.lib_common.report.NewStat
import org.json.JSONObject

object BookShelfReportControl : BaseReportControl() {


    /**
     * 注入公共上报参数
     */
    override fun setReportCommonArgs(reportCommonArgs: IReportCommonArgs) {
        // Replaces any previously injected args; later reports from every caller use the source id
        // of the new object.
        this.reportCommonArgs = reportCommonArgs
    }

    /**
     * wkr374（书架页）-wkr375（历史页）-wkr376（搜索页）-wkr377（登录页）
     *
     * (tap)书首次曝光事件
     */
    fun reportShelfTap(type: Int) {
        // The four type-based shelf methods share this shape: types 2 to 5 each pick one fixed
        // triple, and any other type leaves all three codes as empty strings, which are still sent
        // rather than skipped. Within a page the methods differ only in the element suffix: 01
        // remove, 02 scroll, 03 tap, 04 long press, 05 expose.
        var pageCode = ""
        var moduleCode = ""
        var ElementCode = ""

        when (type) {
            2 -> {
                //书架页
                pageCode = "wkr374"
                moduleCode = "wkr37401"
                ElementCode = "wkr3740103"
            }
            3 -> {
                //历史页
                pageCode = "wkr375"
                moduleCode = "wkr37501"
                ElementCode = "wkr3750103"
            }
            4 -> {
                //搜索页
                pageCode = "wkr376"
                moduleCode = "wkr37601"
                ElementCode = "wkr3760103"
            }
            5 -> {
                //登录页
                pageCode = "wkr377"
                moduleCode = "wkr37701"
                ElementCode = "wkr3770103"
            }
        }

        // The null arguments, including the last one, mean no extra payload is attached, and the
        // timestamp is read when this call runs.
        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            pageCode,
            moduleCode,
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * wkr374（书架页）-wkr375（历史页）-wkr376（搜索页）-wkr377（登录页）
     *
     * (longpress)
     */
    fun reportShelfLongPress(type: Int) {
        // Same type mapping as reportShelfTap, with element suffix 04; for example, type 3 sends
        // wkr375, wkr37501, wkr3750104.
        var pageCode = ""
        var moduleCode = ""
        var ElementCode = ""

        when (type) {
            2 -> {
                //书架页
                pageCode = "wkr374"
                moduleCode = "wkr37401"
                ElementCode = "wkr3740104"
            }
            3 -> {
                //历史页
                pageCode = "wkr375"
                moduleCode = "wkr37501"
                ElementCode = "wkr3750104"
            }
            4 -> {
                //搜索页
                pageCode = "wkr376"
                moduleCode = "wkr37601"
                ElementCode = "wkr3760104"
            }
            5 -> {
                //登录页
                pageCode = "wkr377"
                moduleCode = "wkr37701"
                ElementCode = "wkr3770104"
            }
        }

        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            pageCode,
            moduleCode,
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * wkr374（书架页）-wkr375（历史页）-wkr376（搜索页）-wkr377（登录页）
     *
     * (scroll）
     */
    fun reportShelfScroll(type: Int) {
        // Suffix 02 variant; an unmapped type such as 0 sends three empty codes along with the
        // source id and time.
        var pageCode = ""
        var moduleCode = ""
        var ElementCode = ""

        when (type) {
            2 -> {
                //书架页
                pageCode = "wkr374"
                moduleCode = "wkr37401"
                ElementCode = "wkr3740102"
            }
            3 -> {
                //历史页
                pageCode = "wkr375"
                moduleCode = "wkr37501"
                ElementCode = "wkr3750102"
            }
            4 -> {
                //搜索页
                pageCode = "wkr376"
                moduleCode = "wkr37601"
                ElementCode = "wkr3760102"
            }
            5 -> {
                //登录页
                pageCode = "wkr377"
                moduleCode = "wkr37701"
                ElementCode = "wkr3770102"
            }
        }

        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            pageCode,
            moduleCode,
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * wkr374（书架页）-wkr375（历史页）-wkr376（搜索页）-wkr377（登录页）
     *
     * (expose）
     */
    fun reportShelfExpose(type: Int) {
        // Suffix 05 variant of the same mapping, sent through onClick like the tap, long-press and
        // scroll reports.
        var pageCode = ""
        var moduleCode = ""
        var ElementCode = ""

        when (type) {
            2 -> {
                //书架页
                pageCode = "wkr374"
                moduleCode = "wkr37401"
                ElementCode = "wkr3740105"
            }
            3 -> {
                //历史页
                pageCode = "wkr375"
                moduleCode = "wkr37501"
                ElementCode = "wkr3750105"
            }
            4 -> {
                //搜索页
                pageCode = "wkr376"
                moduleCode = "wkr37601"
                ElementCode = "wkr3760105"
            }
            5 -> {
                //登录页
                pageCode = "wkr377"
                moduleCode = "wkr37701"
                ElementCode = "wkr3770105"
            }
        }

        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            pageCode,
            moduleCode,
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )
    }


    /**
     * wkr333 （书架页）
     *
     * (tap)banner事件
     */
    fun reportShelfBanner() {
        // All codes are fixed here, so the event depends only on the injected source id and the
        // clock.
        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            "wkr333",
            "wkr33308",
            "wkr3330801",
            null,
            System.currentTimeMillis(),
            null
        )

    }


    /**
     * wkr374（书架页）-wkr375（历史页）-wkr376（搜索页）-wkr377（登录页）
     *
     *  (delete)删除事件
     */
    fun reportShelfRemove(type: Int) {

        // Suffix 01 variant of the shared type mapping.
        var pageCode = ""
        var moduleCode = ""
        var ElementCode = ""

        when (type) {
            2 -> {
                //书架页
                pageCode = "wkr374"
                moduleCode = "wkr37401"
                ElementCode = "wkr3740101"
            }
            3 -> {
                //历史页
                pageCode = "wkr375"
                moduleCode = "wkr37501"
                ElementCode = "wkr3750101"
            }
            4 -> {
                //搜索页
                pageCode = "wkr376"
                moduleCode = "wkr37601"
                ElementCode = "wkr3760101"
            }
            5 -> {
                //登录页
                pageCode = "wkr377"
                moduleCode = "wkr37701"
                ElementCode = "wkr3770101"
            }
        }

        // Unlike the other type-based reports, this one is sent through onShow, with the arguments
        // in the same order.
        NewStat.getInstance().onShow(
            reportCommonArgs.getSourceId(),
            pageCode,
            moduleCode,
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )

    }


    /**
     * wkr333 （书架页）
     *
     * (tap)搜索事件
     */
    fun reportShelfSearch() {
        // Fixed codes on the same wkr333 page as the banner report, under module wkr33307.
        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            "wkr333",
            "wkr33307",
            "wkr3330701",
            null,
            System.currentTimeMillis(),
            null
        )
    }


    /**
     * wkr333 （书架页）
     *
     * (show、tap)登录事件
     */
    fun reportShelfLogin(eventType: Int, state: Int) {

        // Any exception thrown while reading the login state, building the JSON or reporting is
        // caught and discarded, so the event is simply not sent and the caller never sees the
        // failure.
        try {
            val reportData = JSONObject();
            val login = UserAccountUtils.getLoginStatus()

            // Status is 0 when logged out. When logged in, it is 2 if state equals 1 and 1 for any
            // other state, so state only matters for logged-in users; for example, logged in with
            // state 0 gives status 1.
            if (login) {
                if (state == 1) {
                    reportData.put("status", "2")
                } else {
                    reportData.put("status", "1")
                }
            } else {
                //未登录
                reportData.put("status", "0")
            }

            // eventType 1 reports a show and 2 a click, both with the same codes and payload; any
            // other value sends nothing, even though the login status was already read.
            when (eventType) {
                1 -> {
                    NewStat.getInstance().onShow(
                        reportCommonArgs.getSourceId(),
                        "wkr333",
                        "wkr33309",
                        "wkr3330901",
                        null,
                        System.currentTimeMillis(),
                        reportData
                    )
                }
                2 -> {
                    NewStat.getInstance().onClick(
                        reportCommonArgs.getSourceId(),
                        "wkr333",
                        "wkr33309",
                        "wkr3330901",
                        null,
                        System.currentTimeMillis(),
                        reportData
                    )
                }
            }


        } catch (e: Exception) {

        }

    }


    /**
     * wkr333（书架页）
     *
     *  (tap)各个类型事件
     */
    fun reportShelfPanel(type: Int) {

        // Each of types 2 to 6 and 101 maps to one element code under module wkr33301. Type 3 maps
        // to wkr3330106 and type 4 to wkr3330105, so the codes do not follow type order. Any other
        // type sends an empty element code.
        var ElementCode = ""

        when (type) {
            2 -> {
                ElementCode = "wkr3330104"
            }
            3 -> {
                ElementCode = "wkr3330106"
            }
            4 -> {
                ElementCode = "wkr3330105"
            }
            5 -> {
                ElementCode = "wkr3330107"
            }
            6 -> {
                ElementCode = "wkr3330108"
            }
            101 -> {
                ElementCode = "wkr33301101"
            }

        }

        // Page and module stay fixed, so only the element code varies with type.
        NewStat.getInstance().onClick(
            reportCommonArgs.getSourceId(),
            "wkr333",
            "wkr33301",
            ElementCode,
            null,
            System.currentTimeMillis(),
            null
        )


    }
}
