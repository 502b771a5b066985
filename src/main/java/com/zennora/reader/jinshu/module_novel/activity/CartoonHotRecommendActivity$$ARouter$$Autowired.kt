/*
 * Copies three launch values into a CartoonHotRecommendActivity: the title and category strings
 * come from the intent's extras bundle, and the query bean comes from a Parcelable extra. After
 * each assignment, a field that is still null is logged under the "ARouter::" tag.
 */
package com.zennora.reader.jinshu.module_novel.activity

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CartoonHotRecommendActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The unchecked cast throws ClassCastException if target is any other type, so this injector
    // only works on this activity.
    val substitute = target as CartoonHotRecommendActivity
    // When the key is missing, getString returns the current field value as its default. When the
    // extras bundle itself is null, the elvis operator keeps the current value.
    substitute.mTitle = substitute.intent.getExtras()?.getString("key_title",
        substitute.mTitle) ?: substitute.mTitle
    // A null field is only logged; injection carries on and nothing is thrown, even though the
    // field is marked required.
    when {
      substitute.mTitle == null -> {
        Log.e("ARouter::", "The field 'mTitle' is null, in class '" + CartoonHotRecommendActivity::class.java.getName() + "!")
      }
    }

    // Unlike the string fields, this is assigned directly, so a missing extra overwrites any
    // earlier value with null.
    substitute.mBean =
    substitute.intent.getParcelableExtra("key_param_bean")
    when {
      substitute.mBean == null -> {
        Log.e("ARouter::", "The field 'mBean' is null, in class '" + CartoonHotRecommendActivity::class.java.getName() + "!")
      }
    }

    substitute.mCategory = substitute.intent.getExtras()?.getString("key_category",
        substitute.mCategory) ?: substitute.mCategory
    when {
      substitute.mCategory == null -> {
        Log.e("ARouter::", "The field 'mCategory' is null, in class '" + CartoonHotRecommendActivity::class.java.getName() + "!")
      }
    }
  }
}
