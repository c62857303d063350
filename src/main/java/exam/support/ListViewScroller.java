/*
 * Static entry points that forward list scrolling queries and commands to ListView through a
 * nested helper class.
 */
package exam.support;

import android.widget.ListView;

public final class ListViewScroller {

    public static class ApiHelper {
        public static boolean canScrollListDirect(ListView listView, int dir) {
            // Following ListView.canScrollList, a negative dir checks scrolling up and a positive
            // dir checks scrolling down.
            return listView.canScrollList(dir);
        }

        public static void scrollListByDirect(ListView listView, int y) {
            // Scrolls the list by y pixels, as ListView.scrollListBy does.
            listView.scrollListBy(y);
        }
    }

    public static boolean canScrollList(ListView listView, int dir) {
        return ApiHelper.canScrollListDirect(listView, dir);
    }

    public static void scrollListBy(ListView listView, int y) {
        ApiHelper.scrollListByDirect(listView, y);
    }
}
