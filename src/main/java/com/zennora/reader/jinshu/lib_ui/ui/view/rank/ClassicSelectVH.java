/*
 * Pager block holder for the classic-select block; it adds nothing to RankPagerVH.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rank;

import android.view.View;

import androidx.annotation.NonNull;

public class ClassicSelectVH extends RankPagerVH {
    public ClassicSelectVH(@NonNull View itemView) {
        super(itemView);
    }
}
