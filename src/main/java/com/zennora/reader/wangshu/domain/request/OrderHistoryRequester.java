/*
 * Loads order history in pages of pageSize items and tags each item as the first of its month
 * (type 1) or a later one (type 2), so a list can draw month headers. loadedMonths carries over
 * from page to page, so a month that spans a page break gets only one type-1 item. A refresh
 * clears it and restarts at page 1. Outcomes go to refreshResult or loadMoreResult as a (code,
 * items) pair.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;
import com.zennora.reader.wangshu.data.repository.OrderHistoryRepository;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * page is incremented before a load-more request and is not rolled back if that request fails,
     * so the next load-more asks for the page after the failed one.
     */
    public int page = 1;
    public int pageSize = 20;
    public List<String> loadedMonths = new ArrayList<>();

    public final MutableResult<Pair<Integer, List<OrderHistoryItemBean>>> refreshResult = new MutableResult<>();
    public final MutableResult<Pair<Integer, List<OrderHistoryItemBean>>> loadMoreResult = new MutableResult<>();


    public void loadOrders(boolean refresh) {
        if (refresh) {
            loadedMonths.clear();
            page = 1;
        } else {
            page = page + 1;
        }

        //订单历史
        OrderHistoryRepository.getInstance().loadOrderHistory(page, pageSize, new DataResult.Result<OrderHistoryParentBean>() {

            @Override
            public void onResult(DataResult<OrderHistoryParentBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // Codes posted: refresh empty 5, failure 4, data 0; load-more empty 6, failure
                    // 3, data 2. The list is null for every code except 0 and 2.
                    if (CollectionUtils.isEmpty(result.getResult().itemBeans)) {
                        if (refresh) {
                            refreshResult.postValue(new Pair<>(5, null));
                        } else {
                            loadMoreResult.postValue(new Pair<>(6, null));
                        }
                    } else {
                        for (OrderHistoryItemBean item : result.getResult().itemBeans) {
                            // Example: items in months A, A, B on page 1 get types 1, 2, 1; if
                            // page 2 then starts with month B, its first item gets type 2.
                            if (loadedMonths.contains(item.getOrderMonth())) {
                                //该月份已出现过
                                item.setItemType(2);
                            } else {
                                //该月份的第一条
                                loadedMonths.add(item.getOrderMonth());
                                item.setItemType(1);
                            }
                        }
                        if (refresh) {
                            refreshResult.postValue(new Pair<>(0, result.getResult().itemBeans));
                        } else {
                            loadMoreResult.postValue(new Pair<>(2, result.getResult().itemBeans));
                        }
                    }
                } else {
                    if (refresh) {
                        refreshResult.postValue(new Pair<>(4, null));
                    } else {
                        loadMoreResult.postValue(new Pair<>(3, null));
                    }
                }
            }
        });
    }

    public Result<Pair<Integer, List<OrderHistoryItemBean>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    public Result<Pair<Integer, List<OrderHistoryItemBean>>> getRefreshResult() {
        return refreshResult;
    }
}
