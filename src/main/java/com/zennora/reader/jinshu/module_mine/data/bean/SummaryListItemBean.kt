package com.zennora.reader.jinshu.module_mine.data.bean

import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil

/**
 * A row of the summary list: type 0 the header, 1 a book's title row, 2 one of its summaries;
 * isEnd marks the last row of a book's run.
 */
class SummaryListItemBean(val type: Int, val data: ReaderSummaryUtil.ReaderSummaryData?, var isEnd: Boolean)
