/*
 * Holds an audit_state and a kind, both strings, each with a getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.mine;

public class AuditResultBean {
    public String audit_state;
    public String kind;

    public String getAudit_state() {
        return audit_state;
    }

    public String getKind() {
        return kind;
    }
}
