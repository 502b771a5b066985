package com.zennora.reader.jinshu.module_search.domain.messenger;

/**
 * A message between the search page and its result pages: 1 show loading, 2 hide it.
 */
public class SearchMessages {
    public final int eventId;

    public SearchMessages(int eventId) {
        this.eventId = eventId;
    }
}
