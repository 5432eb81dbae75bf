/*
 * Checks under Robolectric that the static int ids in R.string and R.drawable point at the right
 * resources. A few ids are spot-checked for their text or drawable class, and every static field
 * in each table must name the resource entry its id resolves to, with the field count matching
 * exactly.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringIdsGiveTheirText() {
        assertEquals("Navigate home", context.getString(R.string.abc_action_bar_home_description));
        assertEquals("999+", context.getString(R.string.status_bar_notification_info_overflow));
        assertEquals("Play", context.getString(R.string.mr_controller_play));
        assertEquals("System route", context.getString(R.string.mr_system_route_name));
    }

    @Test
    public void drawableIdsGiveTheirDrawables() {
        // Only the returned drawable's class is checked, not its content.
        assertTrue(context.getDrawable(R.drawable.abc_ab_share_pack_mtrl_alpha) instanceof NinePatchDrawable);
        assertTrue(context.getDrawable(R.drawable.notification_bg) instanceof StateListDrawable);
        assertTrue(context.getDrawable(R.drawable.ic_mr_button_grey) instanceof ColorDrawable);
        assertTrue(context.getDrawable(R.drawable.mr_group_expand) instanceof ColorDrawable);
    }

    @Test
    public void everyIdNamesTheResourceOfItsName() throws IllegalAccessException {
        assertNamesMatch(R.string.class, "string", 51);
        assertNamesMatch(R.drawable.class, "drawable", 256);
    }

    /**
     * The expected count must be updated whenever a static field is added to or removed from the
     * table. For example, 52 fields in R.string would fail even if each one matched.
     */
    private void assertNamesMatch(Class<?> table, String type, int count) throws IllegalAccessException {
        Resources resources = context.getResources();
        int seen = 0;
        for (Field field : table.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Static fields are read with a null receiver.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            // The field name is the failure message, so a mismatch shows which id is wrong.
            assertEquals(field.getName(), type, resources.getResourceTypeName(id));
            seen++;
        }
        assertEquals(count, seen);
    }
}
