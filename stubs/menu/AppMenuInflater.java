/** Stand-in for AndroidX SupportMenuInflater: reads a menu resource's items (id, title) into a popup menu. */
package menu;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.appcompat.view.menu.MenuBuilder;

import org.xmlpull.v1.XmlPullParser;

public class AppMenuInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context;

    public AppMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, MenuBuilder menu) {
        try (XmlResourceParser parser = context.getResources().getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only item tags count; the groups, submenus, icons, visibility and checkable
                // flags that SupportMenuInflater reads are skipped.
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
                int titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0);
                CharSequence title = titleRes != 0 ? context.getText(titleRes) : parser.getAttributeValue(ANDROID, "title");
                menu.add(0, parser.getAttributeResourceValue(ANDROID, "id", 0),
                        parser.getAttributeIntValue(ANDROID, "orderInCategory", 0), title);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Error inflating menu XML", e);
        }
    }
}
