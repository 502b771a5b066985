package server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): module_main's endpoints. The
 * user guide page (MainService's v3/guide/info): a row for each of the reader's four guide steps
 * (type 1 to 4, opened in the reader with that step's mask) and one that follows a deep link to
 * the book (type 5). The book is the one the user read last, else the catalog's first.
 */
final class MainEndpoints {

    /** The guide's reader steps, as the reader numbers its masks, and each row's button. */
    static final String[] STEP_BUTTONS = {"Turn the page", "Open the menu", "Listen to it", "Add to shelf"};

    private MainEndpoints() {
    }

    static void register(Catalog catalog, List<Backend.Entry> history, BiConsumer<String, ApiServer.Handler> get) {
        get.accept("v3/guide/info", r -> {
            int bookId = catalog.books.get(0).id;
            for (Backend.Entry entry : history) {
                if (entry.subjectType == Backend.SUBJECT_BOOK) {
                    bookId = (int) entry.subjectId;
                    break;
                }
            }
            List<Object> rows = new ArrayList<>();
            for (int type = 1; type <= STEP_BUTTONS.length; type++) {
                rows.add(Backend.map("type", String.valueOf(type), "image", guideImage(r, type),
                        "btn_text", STEP_BUTTONS[type - 1], "deep_link", ""));
            }
            rows.add(Backend.map("type", "5", "image", guideImage(r, 5), "btn_text", "",
                    "deep_link", "jinshu://app/readerBookPage?book_id=" + bookId));
            return Backend.map("bg_color", "#FFF4E0", "header_bg_image", guideImage(r, 0),
                    "footer_bg_image", guideImage(r, 9), "book_id", bookId, "list", rows);
        });
    }

    private static String guideImage(ApiServer.Request r, int id) {
        return r.baseUrl + Backend.IMAGE_PATH + "guide/" + id + ".png";
    }
}
