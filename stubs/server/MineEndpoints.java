package server;

import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the mine pages' endpoints.
 * Teenager mode on the account and the app's newest version, kept while the server runs.
 */
final class MineEndpoints {

    /** Whether teenager mode is on (1) or off (0). */
    int teenagerMode;

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/user/teenager", r -> {
            int status = r.integer("status", -1);
            if (status != 0 && status != 1) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "bad status " + r.value("status"));
            }
            teenagerMode = status;
            return null;
        });
        // The build the server offers is the one the app runs: versionCode 0 (no newer version).
        routes.put("GET v3/app/upgrade", r -> Backend.map("isForce", 0, "versionCode", 0, "downloadUrl", ""));
    }
}
