/*
 * A view holder that adds nothing to RankPagerVH except its own type.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rank;

import android.view.View;

import androidx.annotation.NonNull;

public class RankViewPageVH extends RankPagerVH {
    public RankViewPageVH(@NonNull View itemView) {
        super(itemView);
    }
}
