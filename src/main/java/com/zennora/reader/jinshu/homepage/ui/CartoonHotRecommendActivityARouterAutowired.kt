/*
 * Fills CartoonHotRecommendActivity's three routed fields from its launching intent and logs an
 * error for each field still null afterward. Title and category are read as string extras with the
 * field's current value as the default, so a missing extra or a missing extras bundle leaves them
 * unchanged.
 */
package com.zennora.reader.jinshu.homepage.ui

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CartoonHotRecommendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if called with any other type of object.
        val substitute = `object` as CartoonHotRecommendActivity
        substitute.title = substitute.intent.extras
            ?.getString("key_title", substitute.title)
            ?: substitute.title

        if (null == substitute.title) {
            Log.e(
                "ARouter::",
                "The field 'mTitle' is null, in class '" + CartoonHotRecommendActivity::class.java.name + "!"
            )
        }

        // Unlike the string fields, this always overwrites the field, so a missing extra sets it
        // to null.
        substitute.paramBean =
            substitute.intent.getParcelableExtra<CartoonHotRecommendActivity.ParamBean?>("key_param_bean")

        if (null == substitute.paramBean) {
            Log.e(
                "ARouter::",
                "The field 'mBean' is null, in class '" + CartoonHotRecommendActivity::class.java.name + "!"
            )
        }

        substitute.category = substitute.intent.extras
            ?.getString("key_category", substitute.category)
            ?: substitute.category

        if (null == substitute.category) {
            Log.e(
                "ARouter::",
                "The field 'mCategory' is null, in class '" + CartoonHotRecommendActivity::class.java.name + "!"
            )
        }
    }
}
