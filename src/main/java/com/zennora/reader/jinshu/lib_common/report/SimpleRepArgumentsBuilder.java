/*
 * Sets the package-private fields of a SimpleRepArguments through chained setters. build returns
 * the one object the builder holds, so later setter calls still change an already built result.
 */
package com.zennora.reader.jinshu.lib_common.report;

public class SimpleRepArgumentsBuilder {

    private final SimpleRepArguments arguments = new SimpleRepArguments();

    public SimpleRepArgumentsBuilder setPageId(String pageId) {
        arguments.pageId = pageId;
        return this;
    }

    public SimpleRepArgumentsBuilder setPageCode(String pageCode) {
        arguments.pageCode = pageCode;
        return this;
    }

    public SimpleRepArgumentsBuilder setExtSourceId(String extSourceId) {
        arguments.extSourceId = extSourceId;
        return this;
    }

    public SimpleRepArguments build() {
        return arguments;
    }
}
