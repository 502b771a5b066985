/*
 * Fills in the `mBean` field of a `CartoonChoiceActivity` from its launching intent. It reads the
 * parcelable extra "key_param_bean" into `mBean` and logs an error under the "ARouter::" tag when
 * that extra is absent. The activity's other fields are left untouched.
 */
package com.zennora.reader.jinshu.module_novel.activity

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `CartoonChoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CartoonChoiceActivity
        substitute.mBean = substitute.intent.getParcelableExtra("key_param_bean")
        if (null != substitute.mBean) run {}
        else {
            Log.e(
                "ARouter::", "The field \'mBean\' is null, in class \'" +
                        CartoonChoiceActivity::class.java.name + "!"
            )
        }
    }
}
