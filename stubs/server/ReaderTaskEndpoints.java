package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the reading screen's gold
 * task (module_reader's BookReaderService: v3/task/reader, v3/task/reader/reward, v3/vip/give,
 * v3/book/jinGoldExchange). The reading task pays gold for steps of minutes read today, as the
 * app reported them (v3/browsetime/update); a step reached is collected, its gold credited, when
 * the reader asks for the VIP offers from the label (v3/vip/give). The check-in tasks pay gold for
 * a day's reading of their seconds, once a day: the 3-day task on the first three check-in days,
 * the 7-day task on the four after. Gold buys VIP minutes, which reading shows no ads for. The
 * user's gold, reading time and VIP are Backend's.
 */
final class ReaderTaskEndpoints {

    static final int READ_TASK_ID = 1;
    /** The reading task's steps: {minutes read today, gold}. */
    static final int[][] STEPS = {{5, 10}, {15, 20}, {30, 40}};
    /** The check-in tasks: {task id, check-in days up to its last, seconds to read a day, gold a check-in}. */
    static final int[][] CLOCK_INS = {{3, 3, 300, 30}, {7, 7, 300, 50}};
    /** VIP time for gold: {id, VIP minutes, gold}. */
    static final int[][] OFFERS = {{1, 30, 60}, {2, 120, 200}, {3, 1440, 1000}};

    private final Backend user;
    /** Reading steps collected per day. */
    private final Map<LocalDate, Integer> collected = new HashMap<>();
    /** The days a check-in was rewarded. */
    private final Set<LocalDate> checkIns = new HashSet<>();

    ReaderTaskEndpoints(Backend user) {
        this.user = user;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("GET v3/task/reader", r -> tasks());
        routes.put("POST v3/task/reader/reward", this::reward);
        routes.put("GET v3/vip/give", r -> giveVip());
        routes.put("POST v3/book/jinGoldExchange", this::exchange);
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** The reading task while a step is left today, and the check-in tasks begun. */
    private Object tasks() {
        Map<String, Object> tasks = Backend.map();
        int next = collected.getOrDefault(today(), 0);
        if (next < STEPS.length) {
            List<Object> steps = new ArrayList<>();
            for (int[] step : STEPS) {
                steps.add(Backend.map("minute", step[0], "gold", step[1]));
            }
            tasks.put("read_task", Backend.map("id", READ_TASK_ID, "minute", STEPS[next][0],
                    "status", user.readSecondsToday() >= STEPS[next][0] * 60L ? 1 : 0, "duration_gold_list", steps));
        }
        for (int i = 0; i < CLOCK_INS.length; i++) {
            if (begun(i)) {
                tasks.put("clock_in_" + CLOCK_INS[i][0], clockIn(CLOCK_INS[i]));
            }
        }
        return tasks;
    }

    /** A check-in task begins once the one before it is done. */
    private boolean begun(int index) {
        return index == 0 || checkIns.size() >= CLOCK_INS[index - 1][1];
    }

    /** Status 0 while today's check-in is to do, 1 once it is rewarded or the task's days are done. */
    private Map<String, Object> clockIn(int[] task) {
        boolean done = checkIns.contains(today()) || checkIns.size() >= task[1];
        return Backend.map("taskId", task[0], "taskStatus", done ? 1 : 0, "taskDuration", task[2], "deepLink", "");
    }

    /** A check-in task's reward for read_time seconds: its gold, once a day. */
    private Object reward(ApiServer.Request r) {
        int taskId = (int) r.required("task_id");
        long readTime = r.required("read_time");
        for (int i = 0; i < CLOCK_INS.length; i++) {
            int[] task = CLOCK_INS[i];
            if (task[0] != taskId || !begun(i)) {
                continue;
            }
            if ((int) clockIn(task).get("taskStatus") == 1) {
                return clockIn(task);
            }
            if (readTime < task[2]) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "read " + readTime + " of " + task[2] + " seconds");
            }
            checkIns.add(today());
            user.addGold(task[3]);
            return clockIn(task);
        }
        throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "no check-in task " + taskId);
    }

    /** Collects the reading steps reached today, then offers VIP time for the gold. */
    private Object giveVip() {
        int next = collected.getOrDefault(today(), 0);
        while (next < STEPS.length && user.readSecondsToday() >= STEPS[next][0] * 60L) {
            user.addGold(STEPS[next][1]);
            next++;
        }
        collected.put(today(), next);
        List<Object> offers = new ArrayList<>();
        for (int[] offer : OFFERS) {
            offers.add(Backend.map("id", offer[0], "vip_minute", offer[1], "expend_gold", offer[2],
                    "exchange_status", user.gold() >= offer[2] ? 1 : 0));
        }
        return Backend.map("list", offers, "user_gold", user.gold());
    }

    /** Spends gold on an offer (id), which gives its minutes of VIP; id 0 only answers the offers the gold covers. */
    private Object exchange(ApiServer.Request r) {
        int id = (int) r.required("id");
        int awardSecond = 0;
        String tips = "";
        if (id != 0) {
            int[] offer = null;
            for (int[] o : OFFERS) {
                if (o[0] == id) {
                    offer = o;
                }
            }
            if (offer == null) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown offer " + id);
            }
            if (user.gold() < offer[2]) {
                throw new ApiServer.ApiException(Backend.CODE_NO_GOLD, "not enough gold: " + user.gold() + " of " + offer[2]);
            }
            user.addGold(-offer[2]);
            awardSecond = offer[1] * 60;
            user.addVipSeconds(awardSecond);
            tips = offer[1] + " minutes of VIP for " + offer[2] + " gold: no ads while reading";
        }
        List<Object> usable = new ArrayList<>();
        for (int[] offer : OFFERS) {
            if (user.gold() >= offer[2]) {
                usable.add(Backend.map("id", offer[0], "vip_minute", offer[1], "expend_gold", offer[2], "exchange_status", 1));
            }
        }
        Map<String, Object> vip = user.vipInfo();
        return Backend.map("list", usable, "show_frequency", Backend.map(), "tips", tips, "vip_info", vip,
                "award_second", awardSecond, "free_reader_ad_time", awardSecond > 0 ? vip.get("vip_endtime") : 0);
    }
}
